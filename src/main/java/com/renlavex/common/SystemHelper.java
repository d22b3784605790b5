/*
 * Checks connectivity through ConnectivityManager's active network. No active network gives false;
 * otherwise that network's isConnected() state is returned.
 */
package com.renlavex.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SystemHelper {

    /** 是否有可用网络 */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
