/*
 * Prompt built on CallDialog with an empty number; its negative button opens LoginActivity from
 * the given context and then dismisses the dialog.
 */
package com.renlavex.widget;

import android.content.Context;
import android.content.Intent;

import com.alvenia.b2c.LoginActivity;
import com.alvenia.b2c.R;

/**
 * 未登录提示：确定后打开登录页
 */
public class LoginDialog extends CallDialog {

    public LoginDialog(final Context context) {
        super(context, "");
        setTitle(R.string.dialog_login);
        setOkText("去登录");
        setNegativeButtonListener(v -> {
            context.startActivity(new Intent(context, LoginActivity.class));
            dismissDialog();
        });
    }
}
