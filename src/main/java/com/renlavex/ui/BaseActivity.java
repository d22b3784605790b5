/*
 * Base activity that records itself in a shared ActivityManager under its simple class name and
 * finishes when a CloseAction broadcast arrives. Registration happens in onCreate and is undone in
 * onDestroy, so one CloseAction broadcast closes every subclass instance that is still alive.
 * Returning false from onCreateOptionsMenu keeps the options menu from showing.
 */
package com.renlavex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;

import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.utils.ActivityManager;

public class BaseActivity extends Activity {


    /**
     * Every subclass shares this action, both for the close receiver's filter and for any code
     * that sends the broadcast.
     */
    public static String CloseAction = "com.renlavex.baixingquan.activity.closereceiver";
    private CloseReceiver closeReceiver;
    protected MyApp myApp;

    /**
     * 关闭自己的广播
     *
     */
    private class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The receiver removes itself before finishing. The later unregister in onDestroy
                // then throws, and that exception is caught there.
                unregisterReceiver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((Activity) context).finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        closeReceiver = new CloseReceiver();
        myApp=(MyApp)getApplication();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CloseAction);

        registerReceiver(closeReceiver, filter);

        super.onCreate(savedInstanceState);

        // 加入当前的activity
        ActivityManager.getInstance().push(getClass().getSimpleName(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(closeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same simple-class-name key as the push in onCreate.
        ActivityManager.getInstance().remove(getClass().getSimpleName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }
}
