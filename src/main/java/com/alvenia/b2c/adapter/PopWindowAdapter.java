/*
 * String popup-list adapter; its one-argument refreshData passes -1, so no row is highlighted.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;

import java.util.List;

/**
 * 搜索页“商品/拍卖”类型下拉框的适配器
 */
public class PopWindowAdapter extends AbstractSpinerAdapter<String> {

    public PopWindowAdapter(Context context) {
        super(context);
    }

    public void refreshData(List<String> list) {
        refreshData(list, -1);
    }
}
