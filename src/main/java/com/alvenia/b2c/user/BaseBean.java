/*
 * Generic Gson reply holder with a status string and a payload whose type T each subclass fixes.
 */
package com.alvenia.b2c.user;

/**
 * Gson 通用返回，status 为字符串 "1" 表示成功
 */
public class BaseBean<T> {

    private String status;
    private T data;

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
