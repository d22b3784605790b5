package com.renlavex.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 筛选列表行里的GridView，显示全部格子
 */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
