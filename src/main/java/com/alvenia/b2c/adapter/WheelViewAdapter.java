package com.alvenia.b2c.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图的适配器
 */

public interface WheelViewAdapter {
	/**
	 * 获取滚轮项的数量。
	 * 
	 * @return 项目的数量
	 */
	public int getItemsCount();

	/**
	 * 返回指定位置的视图。
	 * 
	 * @param index
	 *            项目索引（从 0 到项目数量 - 1）
	 * @param cachedView
	 *            如果技术可行，已经在滚轮中的视图将被重复使用
	 * @param parent
	 *            建议其父滚轮组件，这个视图将被添加到
	 * @return the wheel item view
	 */
	public View getItem(int index, View cachedView, ViewGroup parent);

	/**
	 * 返回空滚轮设置视图。
	 * 
	 * @param cachedView
	 *            如果技术可行，已经在滚轮中的视图将被重新使用
	 * @param parent
	 *            建议存在于滚轮组件父，这样的观点将被添加到
	 * @return 空滚轮设置视图
	 */
	public View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * 注册数据集观察者。
	 * 
	 * @param observer 数据集观察者
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 注销数据集观察者。
	 * 
	 * @param observer 数据集观察者
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
