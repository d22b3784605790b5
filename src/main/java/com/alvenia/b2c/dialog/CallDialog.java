/*
 * Top-anchored dialog that shows a customer-service prompt and a phone number, and places a call
 * when the number is tapped. ButterKnife.bind in onCreate fills the annotated fields and wires
 * onClick through CallDialog$$ViewBinder. That only works after setContentView, so binding must
 * stay after it.
 */
package com.alvenia.b2c.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvenia.b2c.R;

/**
 * 拨打客服电话的对话框
 */
public class CallDialog extends Dialog {
    @Bind(R.id.tv_call_phone)
    TextView tvCallPhone;
    @Bind(R.id.tv_call_number)
    TextView tvCallNumber;
    @Bind(R.id.btn_call_cancel)
    Button btnCallCancel;
    private String title;
    private String number;
    private Context context;

    public CallDialog(Context context, int themeResId, String title, String number) {
        super(context, themeResId);
        this.title = title;
        this.number = number;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow();
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.TOP);
        // Both backgrounds have zero alpha, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xffffff));
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00ffffff"));
        setContentView(R.layout.layout_dialog_dianhua);

        ButterKnife.bind(this);
        if (this.title == null) {
            title = context.getResources().getString(R.string.no_number);
        }

        // The label always shows the fixed prompt string. A null number leaves the layout's
        // default text in the number view.
        tvCallPhone.setText(context.getResources().getString(R.string.call_number_to_kf));
        if (number!=null){
            tvCallNumber.setText(number);
        }

    }

    @OnClick({R.id.tv_call_number, R.id.btn_call_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_call_number:
                // With no number, tapping shows a toast and no intent is started.
                if (number == null) {
                    Toast.makeText(context, R.string.no_number, Toast.LENGTH_SHORT).show();
                    break;
                }
                // ACTION_CALL dials directly and needs the CALL_PHONE permission.
                Intent phoneIntent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + number));

                //启动
                context.startActivity(phoneIntent);
                break;
            case R.id.btn_call_cancel:
                this.dismiss();
                break;
        }
    }
}
