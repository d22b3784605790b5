/*
 * Wheel adapter listing the integers from minValue to maxValue inclusive.
 */
package com.renlavex.widget;

import android.content.Context;

/**
 * 显示min到max的数字的滚轮适配器
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Index 0 is minValue; with 1990 to 2020 there are 31 items and index 5 shows "1995".
        return Integer.toString(minValue + index);
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public int getMinValue() {
        return minValue;
    }
}
