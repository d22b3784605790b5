/*
 * ScrollView that forwards its vertical scroll position and the start and end of touches to one
 * Callbacks listener, while scrolling as usual. With no listener set, both hooks do nothing extra.
 */
package com.renlavex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 把滚动位置和按下、抬起通知给Callbacks的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private Callbacks mCallbacks;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset t is reported; the horizontal and old offsets are dropped.
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mCallbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel is reported like up, so a gesture taken over by a parent still ends with
                // onUpOrCancelMotionEvent.
                case MotionEvent.ACTION_CANCEL:
                    mCallbacks.onUpOrCancelMotionEvent();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setCallbacks(Callbacks listener) {
        mCallbacks = listener;
    }

    public interface Callbacks {
        void onScrollChanged(int scrollY);

        void onDownMotionEvent();

        void onUpOrCancelMotionEvent();
    }
}
