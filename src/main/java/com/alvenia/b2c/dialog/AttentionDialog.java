/*
 * Shows a prompt dialog with a message and two buttons. Cancel only dismisses; the other button
 * dismisses and then calls the registered Callback's moveTo. The views are looked up in onCreate,
 * so setText(int) and setOkText need the dialog to have been created first. Before that,
 * setText(CharSequence) does nothing.
 */
package com.alvenia.b2c.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;

/**
 * 关注提示
 */
public class AttentionDialog extends Dialog implements View.OnClickListener {
    private TextView content;
    private TextView ok;
    private Callback mCallback;

    public AttentionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        // A ColorDrawable of 0xffffff has zero alpha, so the window background is transparent and
        // only the inflated layout draws.
        window.setBackgroundDrawable(new ColorDrawable(0xffffff));
        setCanceledOnTouchOutside(false);
        // The decor view is passed as parent with attachToRoot false, so the layout gets proper
        // layout params without being attached twice.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_attention, (ViewGroup) window.getDecorView(), false);

        window.setContentView(contentView);

        // Both the window and the root view are set to 70% of the screen width, for example 756 px
        // on a 1080 px screen.
        window.setLayout((int) (MyApp.getScreenWidth() * 0.7f), WindowManager.LayoutParams.WRAP_CONTENT);
        contentView.getLayoutParams().width = (int) (MyApp.getScreenWidth() * 0.7f);
        content = (TextView) findViewById(R.id.content);
        ok = (TextView) findViewById(R.id.moveToAttention);
        findViewById(R.id.cancel).setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    public void setText(int resid) {
        content.setText(resid);
    }

    public void setText(CharSequence contentCharSequence) {
        if (content != null) {
            content.setText(contentCharSequence);
        }
    }

    public void setOkText(int okResId) {
        ok.setText(okResId);
    }


    @Override
    public void onClick(View v) {
        // Both buttons dismiss first, so the dialog is gone before moveTo runs. With no callback
        // set, the confirm button only dismisses.
        switch (v.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.moveToAttention:
                this.dismiss();
                if (null != mCallback) {
                    mCallback.moveTo();
                }
                break;
        }
    }

    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {
        void moveTo();
    }


}
