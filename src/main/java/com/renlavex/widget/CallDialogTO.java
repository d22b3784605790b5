/*
 * Wraps an Android Dialog whose decor view is replaced by a custom layout with a title, an
 * optional message, a cancel text and a confirm text. A constructor number of 11 or more
 * characters is shown split as 3-4-rest. The setters then replace the title, the message and the
 * button labels. The confirm view does nothing until setNegativeButtonListener supplies a
 * listener. The cancel view clears the stored login, logs out, shows a toast, opens the login
 * screen and finishes the host activity.
 */
package com.renlavex.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.b2c.LoginActivity;
import com.alvenia.b2c.MainActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

/**
 * <p/>
 * 描述：拨打电话对话框
 */
@SuppressLint("ShowToast") public class CallDialogTO implements OnClickListener {

    private TextView phone_number;
    private TextView phone_con;
    private TextView cancel;
    private TextView phone;
    Activity activity;
    String callNumber;
    private Intent intent;
    Dialog dialog;
    /**
     * Static, so each new instance overwrites it with its own activity's application, and all
     * instances share the latest one.
     */
    private static MyApp myApp;

    public CallDialogTO(Context context, String callNumber) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.callNumber = callNumber;
        init();
    }

    private void init() {
        this.dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);

        myApp = (MyApp) this.activity.getApplication();
        // Removing all decor children and clearing the background leaves only the inflated layout
        // visible.
        ViewGroup decorView = (ViewGroup) dialog.getWindow().getDecorView();
        decorView.removeAllViews();
        decorView.setBackgroundColor(0x00000000);
        LayoutInflater.from(activity).inflate(R.layout.call_dialog_layout1, decorView, true);
        this.phone_number = (TextView) decorView.findViewById(R.id.call_phone_number);
        this.phone_con = (TextView) decorView.findViewById(R.id.call_phone_con);
        this.cancel = (TextView) decorView.findViewById(R.id.call_cancel);
        this.phone = (TextView) decorView.findViewById(R.id.call_phone);

        // For example, "12345678901" becomes "123-4567-8901", and everything from index 7 on goes
        // into the last group. An empty number, as passed by OtherLogin, takes the else branch. A
        // null number throws here.
        if (callNumber.length() >= 11) {
            String first = callNumber.substring(0, 3);
            String second = callNumber.substring(3, 7);
            String third = callNumber.substring(7, callNumber.length());
            String phone = first + "-" + second + "-" + third;
            this.phone_number.setText(phone);
        } else {
            this.phone_number.setText(callNumber);
        }
        cancel.setOnClickListener(this);

        // The dismiss listener does nothing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Runs from the cancel view. It clears and logs out the stored user, then opens the login
     * screen and finishes the host activity.
     */
    private void intent() {
        myApp.setUserLogin("", "", "", "", "", "");
        myApp.logout();

        // The toast uses MainActivity.instance rather than this dialog's activity, so that field
        // must be set.
        Toast.makeText(MainActivity.instance, "请登录", Toast.LENGTH_SHORT).show();
        intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    // 设置内容
    public void setMessage(CharSequence cont) {
        // Only this overload makes the message view visible; setMessage(int) sets the text without
        // changing visibility.
        this.phone_con.setVisibility(View.VISIBLE);
        this.phone_con.setText(cont);
    }

    // 设置标题
    public void setTitle(CharSequence text) {
        this.phone_number.setText(text);
    }

    // 设置取消的名称
    public void setCancelText(CharSequence text) {
        this.cancel.setText(text);
    }

    // 设置确定的名称
    public void setOkText(CharSequence text) {
        this.phone.setText(text);
    }

    // 设置内容
    public void setMessage(int resId) {
        this.phone_con.setText(resId);
    }

    // 设置标题
    public void setTitle(int resId) {
        this.phone_number.setText(resId);
    }

    // 设置事件
    public void setNegativeButtonListener(OnClickListener l) {
        // The listener is attached to the view whose text setOkText sets. It must dismiss the
        // dialog itself if that is needed.
        this.phone.setOnClickListener(l);
    }

    // 当前对话框有显示
    public boolean isDialogShow() {
        return dialog.isShowing();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This class is the click listener only for the cancel view.
            case R.id.call_cancel:
                intent();
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


}
