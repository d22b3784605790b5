/*
 * Full-width popup holding a ListView: setAdatper supplies the rows, setItemListener the callback,
 * and tapping a row closes the popup and reports that row's position.
 */
package com.renlavex.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alvenia.b2c.R;
import com.alvenia.b2c.adapter.AbstractSpinerAdapter;

import java.util.List;

/**
 * 下拉选择列表，选中一项后关闭并通知IOnItemSelectListener
 */
public class SpinerPopWindow<T> extends PopupWindow implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private AbstractSpinerAdapter<T> mAdapter;
    /**
     * Must be set before any row is tapped; onItemClick calls it without a null check.
     */
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public SpinerPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input, including back; the fully transparent background
        // drawable shows nothing of its own.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));
        mListView = (ListView) view.findViewById(R.id.lv_spiner);
        mListView.setOnItemClickListener(this);
    }

    public void setAdatper(AbstractSpinerAdapter<T> adapter) {
        mAdapter = adapter;
        // refreshData goes through mAdapter, so the same object must also be given to the ListView
        // here.
        mListView.setAdapter(adapter);
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    // 搜索页在设置适配器之前就调用，此时没有可刷新的数据
    public void refreshData(List<T> list, int selIndex) {
        if (mAdapter != null) {
            mAdapter.refreshData(list, selIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup closes before the listener runs, and the listener receives only the row
        // position, not the item.
        dismiss();
        mItemSelectListener.onItemClick(position);
    }
}
