/*
 * Wraps a Dialog that slides up from the bottom with a customer-service row. Tapping the row
 * starts a direct call to a fixed number. showDialog toggles the dialog between shown and hidden.
 */
package com.alvenia.b2c.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.alvenia.b2c.R;

/**
 * 客服电话
 */
public class BottomToTop_Dialog implements View.OnClickListener {
     public  Dialog mDialog;
    public  Context mContext;
    private LinearLayout ll_connectionKefu;

    public BottomToTop_Dialog(Context context) {
        mContext    = context;
        mDialog     = new Dialog(mContext, R.style.AlertDialogStyle);
        initDialong();
    }
    private void initDialong() {
        // The window is set up once in the constructor, so every later show reuses the same
        // content and animation.
        Window window = mDialog.getWindow();
        mDialog.setCanceledOnTouchOutside(true);
        window.setContentView(R.layout.dialog_bottom_to_top);
        window.setGravity(Gravity.BOTTOM);
        window.getAttributes();
        window.setWindowAnimations(R.style.showWindowAnim);
        ll_connectionKefu = (LinearLayout) window.findViewById(R.id.ll_connectionKefu);
        ll_connectionKefu.setOnClickListener(this);
    }
    /**
     * Toggles the dialog: if it is showing this call hides it, otherwise it shows it.
     */
    public void showDialog(){
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }else{
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // ACTION_CALL dials at once, without a confirmation screen, so the app needs the
        // CALL_PHONE permission.
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" +"400000000000"));

        //启动
        mContext.startActivity(phoneIntent);
    }
}
