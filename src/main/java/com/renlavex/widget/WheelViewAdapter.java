package com.renlavex.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 *可插入WheelView的适配器接口
 */
public interface WheelViewAdapter {

    /**
     * 获取项目的数量
     *
     * @return 项目的数量
     */
    public int getItemsCount();

    /**
     * 获取一个view项目
     *
     * @param index 项目索引
     * @param cachedView 某废弃的项目可被重用,如果可能将成为一个项目
     * @param parent view的父级
     * @return  相应的项目view
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 为最小/最大项获取一个缓存
     *
     * @param cachedView 某废弃的项目可被重用,如果可能将成为一个项目
     * @param parent view的父级
     * @return 这项目的缓存，当循环wheel被打开
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一个观察者来监视数据集的变化
     *
     * @param observer 观察者注册
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个注册观察者
     *
     * @param observer 注销观察者
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

}
