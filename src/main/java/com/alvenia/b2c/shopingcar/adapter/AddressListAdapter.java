/*
 * Shows shipping addresses in a list and marks each row with a selected or unselected icon.
 * Callers append rows with addAll and can pick a row with setSelectItem; both trigger a redraw.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag and fills in name, phone
 * and detail address. It then chooses the icon: by each address's default flag while no row is
 * picked, and by the picked position once one is.
 */
package com.alvenia.b2c.shopingcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.ShopingAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseAdapter {
    private List<ShopingAddressBean> addressBeanList;
    private Context mContext;
    /**
     * -1 means nothing is picked yet, so getView falls back to each address's default flag.
     */
    private int selectItem = -1;
    public AddressListAdapter(Context mContext) {
        this.mContext=mContext;
        addressBeanList = new ArrayList<>();
    }

    //给列表设置内容
    public void addAll(List<ShopingAddressBean> data) {
        // Appends without clearing, so passing the same data twice shows it twice.
        addressBeanList.addAll(data);
        notifyDataSetChanged();//通知刷新界面
    }


    public void setSelectItem(int position){
        selectItem=position;
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits made through it show only after a later redraw.
     */
    public List<ShopingAddressBean> getAddressBeanList(){return addressBeanList;}


    //列表条目数量
    @Override
    public int getCount() {
        return addressBeanList.size();
    }

    //根据条目ID得到对象
    @Override
    public Object getItem(int position) {
        return addressBeanList.get(position);
    }

    //得到条目ID，此Id对应getItem()
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_info_address_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //判断 固定位置显示布局（当前选中布局），判断是否已经点击
        ShopingAddressBean shopingAddressBean=addressBeanList.get(position);
        //设置名字
        String name= shopingAddressBean.getShippingname();
        holder.tv_name.setText(name);
        //设置手机号
        String phone= shopingAddressBean.getShippingphonenum();
        holder.tv_nmuber.setText(phone);
        //设置地址
        String address  = shopingAddressBean.getShippingaddrdetail();
        holder.tv_address.setText(address);
        //设置默认地址
        if (shopingAddressBean.getShippingisdefault()==1){
            holder.image.setBackgroundResource(R.mipmap.pro_info_ads_isselector);
        }else {
            holder.image.setBackgroundResource(R.mipmap.pro_info_ads_unselector);
        }

        // Once a row is picked, this overrides the default-flag icon on every row. For example,
        // with selectItem 2, only row 2 is marked, even if row 0 is the default.
        if (selectItem>=0) {
            //设置点击后背景图切换
            if (position == selectItem) {
                holder.image.setBackgroundResource(R.mipmap.pro_info_ads_isselector);
            } else {
                holder.image.setBackgroundResource(R.mipmap.pro_info_ads_unselector);
            }
        }

        return convertView;
    }

        class ViewHolder {
            //选择地址小框
            @Bind(R.id.image)
             ImageView image;
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_nmuber)
            TextView tv_nmuber;
            @Bind(R.id.tv_address)
            TextView tv_address;
            //地址布局绘制
            @Bind(R.id.ll_dialog_address_parent)
            LinearLayout ll_parent;
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
