/*
 * Sets up process-wide state when the app starts and exposes it statically: the instance, the
 * screen size, the cache folders in Constants and the image loader. It also wraps two
 * SharedPreferences files. The user file holds the login and is cleared by logout. The setting
 * file holds the language and the last mobile, which survive logout. Every getter returns the
 * empty string when its key is unset.
 */
package com.alvenia.b2c.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sina.weibo.sdk.utils.MD5;

import java.io.File;

/**
 * 应用入口：保存登录用户（退出时清空）和设置（语言、上次登录的手机号）。
 */
public class MyApp extends Application {

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static MyApp instance;
    public static int screenWidth;
    private static int screenHeight;
    private SharedPreferences user;
    private SharedPreferences setting;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that later code in onCreate, and any caller after it, can use
        // getInstance.
        instance = this;
        user = getSharedPreferences("user", MODE_PRIVATE);
        setting = getSharedPreferences("setting", MODE_PRIVATE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // getCacheDir() is a File, so the concatenation uses its path; the trailing slash lets
        // paths be built by appending a name.
        Constants.ENVIROMENT_DIR_CACHE = getCacheDir() + "/";
        Constants.CACHE_DIR_UPLOADING_IMG = Constants.ENVIROMENT_DIR_CACHE + "uploading_img";
        // Creates the upload folder up front; mkdirs returns false and changes nothing if it
        // already exists.
        new File(Constants.CACHE_DIR_UPLOADING_IMG).mkdirs();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // ImageLoader must be initialised before any displayImage call, such as those in the list
        // adapters; every image defaults to memory and disk caching.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build());
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Stores the password as its MD5 hex digest, not in plain form; apply writes the file in the
     * background.
     */
    public void setUserLogin(String mobile, String password, String token, String userid, String thirdid, String userNick) {
        user.edit()
                .putString("mobile", mobile)
                .putString("password", MD5.hexdigest(password))
                .putString("token", token)
                .putString("userid", userid)
                .putString("thirdid", thirdid)
                .putString("userNick", userNick)
                .apply();
    }

    public void logout() {
        // Clears only the user file, so the language and the last mobile stay.
        user.edit().clear().apply();
    }

    /**
     * Token sent with authenticated requests; an empty result means no login is stored.
     */
    public String getUserTicket() {
        return user.getString("token", "");
    }

    public String getUserid() {
        return user.getString("userid", "");
    }

    public String getThirdId() {
        return user.getString("thirdid", "");
    }

    public String getUserMobile() {
        return user.getString("mobile", "");
    }

    public String getPasswordLogin() {
        return user.getString("password", "");
    }

    public void setPasswordLogin(String password) {
        user.edit().putString("password", password).apply();
    }

    public String getLanguage() {
        return setting.getString("language", "");
    }

    public void setLanguage(String language) {
        setting.edit().putString("language", language).apply();
    }

    public String getLastMobile() {
        // Stored under the key messageT in the setting file.
        return setting.getString("messageT", "");
    }

    public void setLastMobile(String mobile) {
        setting.edit().putString("messageT", mobile).apply();
    }
}
