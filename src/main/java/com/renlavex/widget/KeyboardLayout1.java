/*
 * RelativeLayout that infers the soft keyboard's state from its own height changes and reports it
 * to one listener.
 */
package com.renlavex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 根据高度变化报告软键盘弹出(-3)或收起(-2)的RelativeLayout
 */
public class KeyboardLayout1 extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    private OnKybdsChangeListener mListener;

    public KeyboardLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(OnKybdsChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh 0 marks the first size pass, which is skipped; afterwards a shrink reports
        // KEYBOARD_STATE_SHOW and growth reports KEYBOARD_STATE_HIDE. A listener must be set
        // before the height first changes.
        if (oldh != 0 && h != oldh) {
            mListener.onKeyBoardStateChange(h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
        }
    }

    public interface OnKybdsChangeListener {
        void onKeyBoardStateChange(int state);
    }
}
