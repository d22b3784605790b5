/*
 * Base for popup-list adapters: rows use the stock one-line layout, and getView colors the row at
 * the stored index, so refreshData sets both the items and the highlighted position.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉选择框（SpinerPopWindow）的适配器：每行显示一个选项，当前选中的一行高亮
 */
public abstract class AbstractSpinerAdapter<T> extends ArrayAdapter<T> {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    /**
     * A value of -1, or any index outside the list, highlights no row.
     */
    private int mSelectItem;

    public AbstractSpinerAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void refreshData(List<T> objects, int selIndex) {
        mSelectItem = selIndex;
        clear();
        addAll(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Every row is colored explicitly, so a recycled row that was highlighted does not keep
        // the blue.
        view.setTextColor(position == mSelectItem ? 0xff2196f3 : 0xff333333);
        return view;
    }
}
