package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push: its settings store; push is not rebuilt, so nothing is kept.
 */
public class MessageSharedPrefs {
    private static final MessageSharedPrefs INSTANCE = new MessageSharedPrefs();

    public static MessageSharedPrefs getInstance(Context context) {
        return INSTANCE;
    }

    public void setIsEnabled(boolean enabled) {
    }
}
