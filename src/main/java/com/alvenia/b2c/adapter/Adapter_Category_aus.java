/*
 * Category grid: each cell inflates adapter_cateauc_item, shows the category name and has the
 * shared ImageLoader load the picture URL into its image. The caller's list backs the adapter
 * directly, so the caller can change it and notify.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.user.BaseCategory_item;

import java.util.ArrayList;

/**
 * 分类网格：每格显示分类图片和名称
 */
public class Adapter_Category_aus extends ArrayAdapter<BaseCategory_item> {

    public Adapter_Category_aus(Context context, ArrayList<BaseCategory_item> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when none is offered for reuse; the name and image are set
        // again on every call either way.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_cateauc_item, parent, false);
        }
        BaseCategory_item item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_cateAuc_Name)).setText(item.getTypename());
        ImageLoader.getInstance().displayImage(item.getTypepicture(), (ImageView) convertView.findViewById(R.id.iv_cateAuc_item));
        return convertView;
    }
}
