/*
 * ListView that reports the height of all its rows, letting an enclosing ScrollView do the
 * scrolling.
 */
package com.renlavex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在ScrollView中、显示全部行的ListView
 */
public class AutoListView extends ListView {

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits beside AT_MOST.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
