/*
 * Shows auction category names, one per stock row, backed directly by the caller's list.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 拍卖分类名称列表，每行一个名称
 */
public class Adapter_goodsCategory_aus extends ArrayAdapter<String> {

    public Adapter_goodsCategory_aus(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
