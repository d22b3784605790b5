package com.renlavex.widget;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始时触发
     * 
     * @param wheel the wheel view
     */
    public void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束时触发
     *
     * @param wheel 滚轮view
     */
    public void onScrollingFinished(WheelView wheel);
}
