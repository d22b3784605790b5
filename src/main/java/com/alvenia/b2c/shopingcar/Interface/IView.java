/*
 * Contract a presenter uses to reach its view: a Context, loaded list data with a reload flag, and
 * a delete-or-edit completion signal.
 */
package com.alvenia.b2c.shopingcar.Interface;

import android.content.Context;

import java.util.List;

/**
 * 功能: Presenter层的关联View,主要提供两个回调方法
 */
public interface IView<T> {
    Context getContext();
    /**
     * 回调加载成功,带数据
     * @param list
     */
    void onLoadDataComplete(List<T> list, boolean isReLaod);
    /**
     * 删除或者编辑成功后的回调
     */
    void onDeleteComplete();
}
