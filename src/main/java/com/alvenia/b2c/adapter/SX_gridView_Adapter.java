/*
 * Backs a grid of text cells, one per item, each showing that item's getPropertyName value. Items
 * are appended with addAll, and the grid's length depends on the expand flag that setExpand flips.
 * Both calls run notifyDataSetChanged, so the grid asks getCount again and rebinds its cells.
 * Cells reuse recycled views through a holder whose text view xUtils injects from the item layout.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common_interface.ParamterInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * E only has to supply getPropertyName, so any list of ParamterInterface beans can fill the grid.
 */
public class SX_gridView_Adapter<E extends ParamterInterface> extends BaseAdapter {
    private static final String TAG = "SX_gridView_Adapter";
    private Context mContext;
    private List<E> mList;
    private LayoutInflater inflater;
    /**
     * Starts false, and only setExpand changes it.
     */
    private boolean isExpand;

    public SX_gridView_Adapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        isExpand = false;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     */
    public void addAll(List<E> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A toggle, not a setter: with 7 items, getCount reads 3, then 7 after one call, then 3 again
     * after a second call.
     */
    public void setExpand() {
        isExpand = !isExpand;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // collapsed: show at most 3 entries
        return isExpand ? mList.size() : Math.min(mList.size(), 3);
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lable_gridview_text_sx_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The framework asks only for positions below getCount, which never exceeds mList.size(),
        // so this get stays in range.
        E e = mList.get(position);
        String propertyName = e.getPropertyName();
        viewHolder.mH_one_price.setText(propertyName);
        Log.d(TAG, "getView: "+propertyName+"  position :"+position);
        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.tv_gridview_name)
        TextView mH_one_price;

        public ViewHolder(View view) {
            // Reads the annotation and fills mH_one_price with the view whose id is
            // tv_gridview_name.
            ViewUtils.inject(this, view);
        }
    }
}
