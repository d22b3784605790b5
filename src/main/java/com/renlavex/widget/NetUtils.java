/*
 * Connectivity check that delegates directly to SystemHelper.isConnected.
 */
package com.renlavex.widget;

import android.content.Context;

import com.renlavex.common.SystemHelper;

public class NetUtils {

    public static boolean isNet(Context context) {
        return SystemHelper.isConnected(context);
    }
}
