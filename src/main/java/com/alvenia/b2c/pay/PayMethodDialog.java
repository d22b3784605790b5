/*
 * Lets the user pick a pay method from a radio group and reports the choice on commit. The method
 * is the checked button's child index in the group. A commit with nothing checked shows a toast
 * and leaves the dialog open.
 */
package com.alvenia.b2c.pay;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioGroup;

import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.ToastUtils;

/**
 * 选择支付方式：0 支付宝，1 微信，2 余额
 */
public class PayMethodDialog extends Dialog {
    private RadioGroup rg_payMethod;
    private OnCommitClickListener onCommitClickListener;

    public PayMethodDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_pay_method);
        rg_payMethod = (RadioGroup) findViewById(R.id.rg_payMethod);
        // The dialog is dismissed before the listener runs; the listener is called without a null
        // check, so it must be set before the user can commit.
        findViewById(R.id.btn_commit_payMethod).setOnClickListener(v -> {
            if (getPayMethod() < 0) {
                ToastUtils.show(getContext(), R.string.pay_method);
            } else {
                dismiss();
                onCommitClickListener.onCommitClick(getPayMethod());
            }
        });
    }

    public int getPayMethod() {
        // With nothing checked, the id is -1 (View.NO_ID), findViewById returns null and
        // indexOfChild gives -1; otherwise the index counts every child of the group in layout
        // order.
        return rg_payMethod.indexOfChild(findViewById(rg_payMethod.getCheckedRadioButtonId()));
    }

    public void setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
    }

    public interface OnCommitClickListener {
        void onCommitClick(int payMethod);
    }
}
