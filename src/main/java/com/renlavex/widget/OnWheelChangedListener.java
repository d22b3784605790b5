package com.renlavex.widget;

/**
 * 滚轮改变监听器
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel The wheel view whose state has changed
     * @param oldValue The old value of current item
     * @param newValue The new value of current item
     */
    public void onChanged(WheelView wheel, int oldValue, int newValue);
}
