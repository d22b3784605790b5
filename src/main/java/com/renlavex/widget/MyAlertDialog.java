/*
 * Builder-style dialog with a title, a content area and two buttons, inflated from one layout.
 * builder() must run first, since it creates the dialog and looks up every view the setters use;
 * each setter returns this so calls can be chained before show().
 */
package com.renlavex.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.b2c.R;

/**
 * 带标题、自定义内容和两个按钮的对话框
 */
public class MyAlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout layoutContent;
    private Button btnNeg;
    private Button btnPos;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        // No parent is passed, so the layout root's own params are dropped and the size given to
        // setContentView below applies instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        txtTitle = (TextView) view.findViewById(R.id.txt_alert_title);
        layoutContent = (LinearLayout) view.findViewById(R.id.ll_alert_content);
        btnNeg = (Button) view.findViewById(R.id.btn_alert_neg);
        btnPos = (Button) view.findViewById(R.id.btn_alert_pos);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public MyAlertDialog setView(View view) {
        // Each call appends another view, so two calls show both, in call order.
        layoutContent.addView(view);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    // 点击按钮先执行listener再关闭对话框
    private MyAlertDialog setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        // Setting the same button again replaces its click handler.
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
