package com.renlavex.widget;

/**
 *  滚轮点击监听器
 */
public interface OnWheelClickedListener {

    /**
     * 项目点击的回调方法
     *
     * @param wheel    被点击的滚轮view
     * @param itemIndex 被点击的索引
     */
    public void onItemClicked(WheelView wheel, int itemIndex);
}
