/*
 * Base wheel adapter that renders each item as a single-line, centred grey TextView; subclasses
 * give the text for each index through getItemText and supply getItemsCount. Data-set observers
 * are accepted and dropped.
 */
package com.renlavex.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以TextView显示每一项文字的滚轮适配器
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    /**
     * Read on every getItem call, so a new size reaches only views bound afterwards;
     * TextView.setTextSize(float) treats it as scaled pixels.
     */
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // A recycled view only gets its styling and text reapplied; layout params are set once,
        // when the view is created here, so cachedView must be a TextView.
        TextView textView = (TextView) cachedView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setLines(1);
        textView.setTextColor(0xFF585858);
        textView.setTextSize(textSize);
        textView.setText(getItemText(index));
        return textView;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        return null;
    }

    // 数据在适配器生命期内不变，没有要通知的变化
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
