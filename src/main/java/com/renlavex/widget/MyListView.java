package com.renlavex.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 上拉加载更多的ListView，功能在 {@link MyListViewVision}
 */
public class MyListView extends MyListViewVision {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
