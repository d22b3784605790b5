/*
 * Dialog built on CallDialogTO whose own click handling only dismisses it; setTitle2 sets the
 * message text from a string resource.
 */
package com.renlavex.widget;

import android.content.Context;
import android.view.View;

/**
 * 提示对话框：与 {@link CallDialogTO} 相同，但取消只关闭对话框
 */
public class CallDialog extends CallDialogTO {

    public CallDialog(Context context, String callNumber) {
        super(context, callNumber);
    }

    // 设置内容
    public void setTitle2(int resId) {
        setMessage(activity.getText(resId));
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }
}
