/*
 * Transaction record list: keeps the item handling of ProductInfo_pingjiaAdapter but draws its own
 * rows with the buyer avatar, user name and formatted deal time.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.EvaluateEntity;
import com.alvenia.b2c.utils.Time_toMis;

/**
 * 商品详情“成交记录”列表：买家头像（diypricepic）、用户名和成交时间（turnover，毫秒）
 */
public class ProductInfo_ChengjiaoAdapter extends ProductInfo_pingjiaAdapter {

    public ProductInfo_ChengjiaoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the parent view's context; a new view is made only when none is
            // offered for reuse.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.productinfo_listviewchengjiao_item, parent, false);
        }
        // The cast requires every item in the parent adapter to be an EvaluateEntity; any other
        // type throws ClassCastException here.
        EvaluateEntity entity = (EvaluateEntity) getItem(position);
        ImageLoader.getInstance().displayImage(entity.getDiypricepic(), (ImageView) convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(entity.getUsername());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(Time_toMis.MisToGetTime2(entity.getTurnover()));
        return convertView;
    }
}
