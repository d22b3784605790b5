/*
 * Checks whether a user ticket is stored. If the ticket is empty or the literal text "null", it
 * shows a dialog whose confirm button opens the login screen, and returns false. Otherwise it
 * returns true and shows nothing.
 */
package com.renlavex.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renlavex.widget.CallDialog;
import com.alvenia.b2c.LoginActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

public class LoginUtils {

  public static boolean Tkenlogin(final Context context) {
    String userTicket = MyApp.getInstance().getUserTicket();
    if (TextUtils.isEmpty(userTicket) || "null".equals(userTicket)) {
      final CallDialog dialog = new CallDialog(context, "");
      dialog.setTitle(R.string.dialog_login);
      dialog.setOkText("确定");
      dialog.setNegativeButtonListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          context.startActivity(new Intent(context, LoginActivity.class));
          dialog.dismissDialog();
        }
      });
      dialog.showDialog();
      // Returns false while the dialog is still open, so the caller stops its action instead of
      // waiting for the login.
      return false;
    }
    return true;
  }
}
