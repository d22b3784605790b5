package com.alvenia.b2c.common;

/**
 * 缓存目录，MyApp.onCreate 按应用的缓存目录设置。
 */
public class Constants {

    /** 以 "/" 结尾 */
    public static String ENVIROMENT_DIR_CACHE;
    /** 上传前压缩的图片 */
    public static String CACHE_DIR_UPLOADING_IMG;
}
