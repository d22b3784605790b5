/*
 * Caches response text per request URL in one file under the cache directory, written by
 * setUrlCache and read back by getUrlCache through FileUtil. A file last modified more than seven
 * days ago reads as absent, exactly like a missing one.
 */
package com.renlavex.utils;

import com.alvenia.b2c.common.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 按请求地址把返回的数据缓存成缓存目录下的文件。
 */
public class ConfigCacheUtil {

    public enum ConfigCacheModel {
        CONFIG_CACHE_MODEL_LONG
    }

    /** CONFIG_CACHE_MODEL_LONG 的有效期：7 天 */
    private static final long CONFIG_CACHE_LONG_TIMEOUT = 7 * 24 * 60 * 60 * 1000L;

    /** 没有缓存或已过期时返回 null */
    public static String getUrlCache(String url, ConfigCacheModel model) {
        File file = getCacheFile(url);
        if (!file.exists() || System.currentTimeMillis() - file.lastModified() > CONFIG_CACHE_LONG_TIMEOUT) {
            return null;
        }
        try {
            return FileUtil.readText(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setUrlCache(String url, String data) {
        FileUtil.writeFile(getCacheFile(url), data);
    }

    private static File getCacheFile(String url) {
        // Files are named by url.hashCode(), so URLs with equal hash codes map to the same file
        // and replace each other's data.
        return new File(Constants.ENVIROMENT_DIR_CACHE + "url_" + url.hashCode());
    }
}
