/*
 * Singleton that reads the language stored on MyApp and maps it to a locale code and a request
 * parameter; any stored value other than "en" counts as Chinese.
 */
package com.renlavex.widget;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.alvenia.b2c.common.MyApp;

import java.util.Locale;

/**
 * 当前语言保存在 MyApp（"zh"/"en"，未设置时为中文）。
 */
public class LanguageSettings {

    private static final LanguageSettings instance = new LanguageSettings();

    public static LanguageSettings getInsagnce() {
        return instance;
    }

    /** 请求参数 language："CH" 或 "EN" */
    public String getLanguage() {
        return "en".equals(getCurrentLanguage()) ? "EN" : "CH";
    }

    /** "zh" 或 "en" */
    public String getCurrentLanguage() {
        return "en".equals(MyApp.getInstance().getLanguage()) ? "en" : "zh";
    }

    /** 调用方先用 MyApp.setLanguage 存入新语言，这里把它应用到应用的 Configuration */
    public void switchCurrentLanguage() {
        Resources res = MyApp.getInstance().getResources();
        Configuration conf = res.getConfiguration();
        // The Locale is built from "zh" or "en" only, and updateConfiguration applies it to the
        // application's resources, so resource lookups made afterwards resolve against it.
        conf.locale = new Locale(getCurrentLanguage());
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
