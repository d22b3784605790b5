/*
 * Bottom dialog, as wide as the display, whose hotline row places a call to the given number. The
 * content is set in the constructor, while sizing, placement and ButterKnife binding happen in
 * onCreate. Binding therefore finds views that already exist, and a tap with no number does
 * nothing.
 */
package com.alvenia.b2c.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvenia.b2c.R;

/**
 * 客服热线拨号对话框
 */
public class HotNumberDialog extends Dialog {
    private String title;
    private String number;
    private Context context;
    @Bind(R.id.ll_Kefu_hot_number)
    LinearLayout ll_Kefu_hot_number;
    @Bind(R.id.tv_kf_title)
    TextView tvtitle;
    @Bind(R.id.tv_kf_telnumber)
    TextView tvnumber;

    public HotNumberDialog(Context context, int themeResId, String title, String number) {
        super(context, themeResId);

        this.title = title;
        this.number = number;
        this.context = context;
        // Inflating with a null parent drops the root's XML layout params. That is why onCreate
        // sets the window width explicitly.
        View view = getLayoutInflater().inflate(R.layout.kf_hot_number_dialog, null);
        // Must run before setContentView, which is why the title is removed here in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Uses the full width of the default display, for example 1080 px, so the sheet spans the
        // screen edge to edge.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        ButterKnife.bind(this);
        if (number != null) {
            tvnumber.setText(number);
        }
        if (title == null) {
            title = "暂无电话";
        }
        // The title view always shows the fixed prompt string. The number view keeps its layout
        // text when number is null.
        tvtitle.setText(context.getString(R.string.call_number_to_kf));
    }

    @OnClick(R.id.ll_Kefu_hot_number)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Kefu_hot_number:
                // With no number the tap is ignored, with no toast. Otherwise ACTION_CALL dials
                // directly and needs the CALL_PHONE permission.
                if (number == null) {
                    break;
                }
                Intent phoneIntent = new Intent("android.intent.action.CALL",
                        Uri.parse("tel:" + number));

                //启动
                context.startActivity(phoneIntent);
                break;

        }
    }
}
