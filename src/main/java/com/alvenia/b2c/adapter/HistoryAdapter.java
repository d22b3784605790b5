package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renlavex.modle.SearchAutoData;
import com.alvenia.b2c.Productinfo.SearchActivity;

import java.util.List;

/**
 * 搜索历史列表。list 为 null 时显示保存的搜索记录（SharedPreferences 里 "词1,词2,"，最近的在前）
 */
public class HistoryAdapter extends ArrayAdapter<SearchAutoData> {

    public HistoryAdapter(Context context, int resource, List<SearchAutoData> list) {
        // The resource argument is ignored; rows always use the stock one-line layout.
        super(context, android.R.layout.simple_list_item_1);
        if (list != null) {
            addAll(list);
            return;
        }
        String history = context.getSharedPreferences(SearchActivity.SEARCH_HISTORY, Context.MODE_PRIVATE)
                .getString(SearchActivity.SEARCH_HISTORY, "");
        // With no saved history the empty default splits into one empty piece, which is skipped,
        // as are empty pieces between doubled commas; "shoes,bag," gives two rows because split
        // drops trailing empties.
        for (String content : history.split(",")) {
            if (!content.isEmpty()) {
                add(new SearchAutoData(content));
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stock row would show the item's toString, so the text is replaced with the entry's
        // content.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getContent());
        return view;
    }
}
