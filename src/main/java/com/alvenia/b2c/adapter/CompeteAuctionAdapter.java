/*
 * String list adapter on the stock one-line row that starts empty; items come only through
 * inherited ArrayAdapter methods.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 拍卖搜索结果列表（其页面不加载数据，列表为空）
 */
public class CompeteAuctionAdapter extends ArrayAdapter<String> {

    public CompeteAuctionAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
