/*
 * Base FragmentActivity that, on creation, caches the application object, registers for the close
 * broadcast and records itself in ActivityManager under its simple class name. On destruction it
 * undoes the last two.
 */
package com.renlavex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.utils.ActivityManager;

/**
 * 与 BaseActivity 作用相同（myApp、关闭广播、ActivityManager 登记），但基于 FragmentActivity。
 */
public class BaseFragment extends FragmentActivity {

    protected MyApp myApp;
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        myApp = (MyApp) getApplication();
        // This registration and the unregister in onDestroy must stay paired.
        registerReceiver(closeReceiver, new IntentFilter(BaseActivity.CloseAction));
        super.onCreate(savedInstanceState);
        // Two instances of one class share this key; ActivityManager.push decides whether the
        // older one stays open.
        ActivityManager.getInstance().push(getClass().getSimpleName(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
        ActivityManager.getInstance().remove(getClass().getSimpleName());
    }
}
