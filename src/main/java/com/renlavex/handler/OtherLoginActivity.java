/*
 * Shows one modal prompt with the given message and a relogin button. Pressing the button clears
 * the stored login fields, logs out through the application object and replaces the current
 * activity with the login screen. The dialog lives in a static field, so a prompt that is already
 * showing is dismissed before the new one is built, and repeated calls leave one prompt on screen.
 */
package com.renlavex.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.renlavex.widget.CallDialogTO;
import com.alvenia.b2c.LoginActivity;
import com.alvenia.b2c.common.MyApp;

/**
 * <p/>
 * 描述：其他人登陆
 */
public class OtherLoginActivity {

    private static CallDialogTO dialogs;
    private static MyApp myApp;

    /**
     * 其他人登陆
     */
    public static void OtherLogin(final Context context, String str) {

        myApp = (MyApp) context.getApplicationContext();
        if (dialogs != null) {
            dialogs.dismissDialog();
        }
        dialogs = new CallDialogTO(context, "");
        dialogs.setTitle(str);
        dialogs.setOkText("重新登录");
        dialogs.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Six empty strings reset the stored login fields before logout is called.
                myApp.setUserLogin("", "", "", "", "", "");
                myApp.logout();
                dialogs.dismissDialog();

                // The context must be an Activity, because both this cast and the CallDialogTO
                // constructor cast it.
                Activity activity = (Activity) context;
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });

        // The Handler binds to the calling thread's Looper, so this method must run on a thread
        // that has one. The dialog appears after the current message finishes.
        new Handler().post(new Runnable() {
            public void run() {
                dialogs.showDialog();
            }
        });
    }
}
