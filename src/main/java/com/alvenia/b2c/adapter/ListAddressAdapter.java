/*
 * Shipping addresses for the product page's delivery popup: each row shows the name, phone and
 * address text plus a selected or unselected mark; loadData replaces the whole contents.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.ShippingAddress;

import java.util.List;

/**
 * 商品详情“配送至”弹窗的收货地址列表，默认地址带选中标记
 */
public class ListAddressAdapter extends ArrayAdapter<ShippingAddress> {

    public ListAddressAdapter(Context context) {
        super(context, 0);
    }

    public void loadData(List<ShippingAddress> list) {
        // Clearing first stops rows from piling up on repeated loads.
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.product_info_address_listview_item, parent, false);
        }
        ShippingAddress address = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(address.getShippingname());
        ((TextView) convertView.findViewById(R.id.tv_nmuber)).setText(address.getShippingphonenum());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(address.getAddressinfo());
        // Only a shippingisdefault of exactly "1" gets the selected mark, and null or any other
        // value shows as unselected. The background is set on every call, so a recycled row cannot
        // keep an old mark.
        convertView.findViewById(R.id.image).setBackgroundResource("1".equals(address.getShippingisdefault())
                ? R.mipmap.pro_info_ads_isselector : R.mipmap.pro_info_ads_unselector);
        return convertView;
    }
}
