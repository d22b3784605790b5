/*
 * Parses JSON text into the given type with a new Gson instance, returned as a BaseBean.
 */
package com.alvenia.b2c;

import com.google.gson.Gson;
import com.alvenia.b2c.bean.BaseBean;

import java.lang.reflect.Type;

/**
 * 解析工具类
 *
 */
public class GsonUtils {

    public static BaseBean format(String backgoundDatas, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(backgoundDatas, type);
    }
}
