/*
 * Fills a list of orders from JSON objects, one row per order with photo, name, whole-number
 * price, creation time and a pay-status button. getView reads the order fields and styles the
 * button by orderstatus. It also records a detail-state code for each row position in
 * mlistposition, which the row click later reads back and passes with the order id to
 * IndentDetail. Tapping the button of an unpaid order hands the order JSON to AucPayActivity
 * through a sticky EventBus post, and setData swaps the list and redraws.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.IndentDetail;
import com.alvenia.b2c.R;
import com.alvenia.b2c.auc.AucPayActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class Adapter_hpComplement extends BaseAdapter {

    private Context mContext;
    // 每个位置对应的订单详情状态
    SparseArray<String> mlistposition;

    private List<JSONObject> mList;

    /**
     * Turns ordercreatetime, read as epoch milliseconds, into a date with hour and minute.
     */
    private SimpleDateFormat mFormat;
    /**
     * Shared display settings: zanwu_long for an empty or failing URL, the loading image while
     * fetching, memory and disk caching, and RGB_565 bitmaps.
     */
    private DisplayImageOptions options;

    private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();

    public Adapter_hpComplement(Context context, List<JSONObject> list) {
        mContext  = context;
        mList = list;
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long).showImageOnLoading(R.mipmap.loading).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        mlistposition = new SparseArray<String>();
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn; getItem and getView still expect a
        // non-null list for any position they are given.
        return mList == null ? 0 : mList.size();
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
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        // Recycled rows reuse the ViewHolder stored in the tag, so every view below must be set on
        // each call or the row keeps the previous order's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycomplete_item2, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A missing key throws JSONException and skips the rest of the binding; the row's texts and
        // listeners are then cleared.
        try {
            final JSONObject object = mList.get(position);
            final String orderName = object.getString("ordername");

            final String margin = object.getString("orderprice");//实际价格

            final String orderstatus = object.getString("orderstatus");

            final String ordercreatetime = object.getString("ordercreatetime");

            JSONArray object_itemList = object.getJSONArray("commodity");

            final String ordersendstatus = object.getString("ordersendstatus");


            // Only the first commodity's picture is used; an empty commodity array leaves the URL
            // empty and the placeholder stays.
            String commoditypicture ="";

            if(object_itemList.length()>0){
                JSONObject object_first = (JSONObject) object_itemList.get(0);
                commoditypicture = object_first.getString("commoditypicture");
            }


            // The placeholder is set first so a recycled row never shows the previous order's
            // photo while the new one loads or when there is no URL.
            viewHolder.iv_goodPhoto_hp.setImageResource(R.mipmap.zanwu_long);

            if (!TextUtils.isEmpty(commoditypicture) && !"null".equals(commoditypicture)) {
                ImageLoader.getInstance().displayImage(commoditypicture, viewHolder.iv_goodPhoto_hp, options, animListener);
            }

            viewHolder.tv_goodName_hp.setText(orderName);
            if (!margin.equals("null")) {

                // The price is cut to a whole number, not rounded: "12.9" shows as the dollar
                // string followed by 12.
                double marginprice = Double.valueOf(margin);

                viewHolder.tv_payPrice_hp.setText(mContext.getString(R.string.dollar) + (int)marginprice);

            } else {
                viewHolder.tv_payPrice_hp.setText("");
            }
            if (!ordercreatetime.equals("null")) {
                // ordercreatetime is epoch milliseconds, so "60000" shows one minute after the
                // epoch in the device's default time zone.
                viewHolder.tv_overTime_hp.setText(mFormat.format(new Date(Long.parseLong(ordercreatetime))));

            } else {
                viewHolder.tv_overTime_hp.setText("");
            }

            // Unpaid orders get an enabled blue button and detail state 2; any other orderstatus
            // value is treated as paid.
            if (orderstatus.equals("0")) {
                //待支付
                viewHolder.btn_dzf_hp.setText(mContext.getString(R.string.daizhifu));
                viewHolder.btn_dzf_hp.setBackgroundColor(Color.parseColor("#2196f3"));
                viewHolder.btn_dzf_hp.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.btn_dzf_hp.setEnabled(true);

                mlistposition.put(position, "2");

            } else {
                //已支付
                viewHolder.btn_dzf_hp.setText(mContext.getString(R.string.yizhifu));


                // Paid orders map ordersendstatus "0" to 3, "1" to 4 and "2" to 5. Any other value
                // leaves this position without an entry.
                mlistposition.remove(position);
                if ("0".equals(ordersendstatus)) {

                    mlistposition.put(position, "3");//待发货
                } else if ("1".equals(ordersendstatus)) {

                    mlistposition.put(position, "4");//待收货

                } else if ("2".equals(ordersendstatus)) {

                    mlistposition.put(position, "5");//已完成

                }


                // This check comes after the 0/1/2 checks; a send status that is null or the text
                // "null" matches none of them, so state 1 is the only entry written for it.
                if(ordersendstatus==null||"null".equals(ordersendstatus)){

                    mlistposition.put(position, "1");

                }

                // A disabled button does not deliver clicks, so the pay listener below only fires
                // for unpaid orders.
                viewHolder.btn_dzf_hp.setBackgroundColor(Color.parseColor("#dcdcdc"));
                viewHolder.btn_dzf_hp.setTextColor(Color.parseColor("#666666"));
                viewHolder.btn_dzf_hp.setEnabled(false);
            }


            // The listener is replaced on every bind so a recycled row's button acts on this row's
            // order; the sticky post comes before the activity starts, so AucPayActivity can still
            // pick up the order under tag aucpay after it registers.
            viewHolder.btn_dzf_hp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EventBus.getDefault().postSticky(object,"aucpay");
                    mContext.startActivity(new Intent(mContext, AucPayActivity.class));
                }
            });

            viewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // orderId stays 0 when orderid is missing or is the text "null".
                    int orderId = 0;

                    try {
                        // Read from mList at click time, so after setData the position refers to
                        // the new list.
                        String orderid = mList.get(position).getString("orderid");

                        if (orderid != null && !"null".equals(orderid)) {
                            orderId = Integer.valueOf(orderid);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(mContext, IndentDetail.class);

                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);

                    // detailState is added only when this position has an entry; a paid order
                    // whose send status matched none of the known values opens IndentDetail with
                    // orderId alone.
                    if (mlistposition != null && mlistposition.size() > 0) {

                        String s = mlistposition.get(position);
                        if (s != null) {
                            int detailState = Integer.valueOf(s);

                            bundle.putInt("detailState", detailState);
                        }
                    }


                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            viewHolder.tv_goodName_hp.setText("");
            viewHolder.tv_payPrice_hp.setText("");
            viewHolder.tv_overTime_hp.setText("");
            viewHolder.btn_dzf_hp.setText("");
            // A null URI makes the image loader show the empty-URI placeholder from options.
            ImageLoader.getInstance().displayImage(null, viewHolder.iv_goodPhoto_hp, options, animListener);
            viewHolder.btn_dzf_hp.setOnClickListener(null);
            viewHolder.ll_parent.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * mlistposition keeps its old entries here; each one is rewritten when its row is bound again.
     */
    public void setData(List<JSONObject> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through the matching
     * ViewBinder, so each id must exist in adapter_mycomplete_item2.
     */
    class ViewHolder {

        @Bind(R.id.iv_goodPhoto_hp)
        ImageView iv_goodPhoto_hp;
        @Bind(R.id.tv_goodName_hp)
        TextView tv_goodName_hp;
        @Bind(R.id.tv_overTime_hp)
        TextView tv_overTime_hp;
        @Bind(R.id.tv_payPrice_hp)
        TextView tv_payPrice_hp;
        @Bind(R.id.btn_dzf_hp)
        Button btn_dzf_hp;
        @Bind(R.id.ll_parent)
        LinearLayout ll_parent;

        public ViewHolder(View v) {

            ButterKnife.bind(this, v);
        }
    }
}
