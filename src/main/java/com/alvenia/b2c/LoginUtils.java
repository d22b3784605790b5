/*
 * Reports whether a user ticket is stored in MyApp. When none is stored, it shows a LoginDialog so
 * the caller can stop and ask the user to sign in.
 */
package com.alvenia.b2c;

import android.app.Activity;

import com.renlavex.widget.LoginDialog;
import com.alvenia.b2c.common.MyApp;

/**
 * 检测登录
 */
public class LoginUtils {
    private static final String TAG = "LoginUtils";

    /**
     * Returns true for any non-empty ticket; otherwise it shows the dialog and returns false. The
     * activity's application must be a MyApp, or the cast fails.
     */
    public static boolean checkLogin(Activity context) {
        MyApp myApp = (MyApp) context.getApplicationContext();
        String token = myApp.getUserTicket();
        boolean isLogin = false;
        if (null != token && !"".equals(token) && token.length() != 0) {
            isLogin = true;
        }else {
            LoginDialog dialog = new LoginDialog(context);
            dialog.showDialog();
        }
        return isLogin;
    }
}
