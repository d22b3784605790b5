/*
 * Shows a long-duration Toast from either a text string or a string resource id.
 */
package com.alvenia.b2c.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    
    public static void show(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
    
    public static void show(Context mContext, int messageRes) {
        Toast.makeText(mContext, messageRes, Toast.LENGTH_LONG).show();
    }
}
