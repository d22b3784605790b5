/*
 * Service guarantee entries for the spec popup, one stock row each; loadData replaces all items.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 商品规格弹窗里的服务保障列表（commodityguarantee 拆开后的各项）
 */
public class ServerAutoAdapter extends ArrayAdapter<String> {

    public ServerAutoAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    /** list 为 null 表示该商品没有服务保障 */
    public void loadData(List<String> list) {
        // Clearing first means a null list leaves the rows empty instead of showing the previous
        // product's entries.
        clear();
        if (list != null) {
            addAll(list);
        }
    }
}
