/*
 * Read-only response holder with a status code and a typed payload; there are no setters, so the
 * fields are filled by deserialization.
 */
package com.alvenia.b2c.bean;

/**
 * Gson 通用返回：status 为 1 表示成功
 */
public class BaseBean<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
