/*
 * Shows one row per order from a list of JSONObjects, with the order's goods built as child views
 * inside the row, labelled with the indent_yqx text. Rows are recycled through a ViewHolder stored
 * in the view tag. Each bind clears and rebuilds the goods area, sets the price and total
 * quantity, and attaches a click that opens the detail screen. The constructor runs initParams
 * first, so the inflater and image options exist before any getView call.
 */
package com.alvenia.b2c.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.alvenia.b2c.utils.Money;
import com.alvenia.b2c.utils.RegExProtype;
import com.alvenia.b2c.utils.Time_toMis;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class IndentAdapter_yqx extends BaseAdapter {
    private String TAG = "IndentAdapter";
    private Context mContext;
    private LayoutInflater mInflater;
    private List<JSONObject> mList;


    private DisplayImageOptions mOptions;
    private AnimateFirstDisplayListener animListener;
    /**
     * Sent as detailState when a row's goods area is clicked.
     */
    private int orderState_H;

    public IndentAdapter_yqx(Context context, List<JSONObject> list) {
        mList = list;
        mContext = context;
        initParams();
    }

    /**
     * 各种初始化参数
     */
    private void initParams() {

        mOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.zanwu) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.zanwu) // 设置图片加载或解码过程中发生错误显示的图片
                .showImageOnLoading(R.mipmap.loading) // 设置图片在下载期间显示的图片
                .cacheInMemory(true) // 设置图片下载后是否缓存到内存中
                .cacheOnDisk(true) // 设置图片下载后是否缓存到磁盘中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .build();

        animListener = new AnimateFirstDisplayListener();

        mInflater = LayoutInflater.from(mContext);

    }


    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter works before setData supplies data.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and do not follow an order across setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and given a holder; a recycled row gets its holder back from
        // the tag without new view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_order_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        JSONObject object = mList.get(position);

        // A missing or mistyped key, including the three read only for their type, throws
        // JSONException and moves the row to the catch.
        try {
            object.getInt("orderstatus");
            object.getInt("ordersendstatus");    //订单是否已经发货
            final double orderprice = object.getDouble("orderprice");
            final int orderId = object.getInt("orderid");
            object.getInt("orderisdel");
            final String createOrderTime = object.getString("createTime");


            final JSONArray orderCommodityList = object.getJSONArray("orderCommodityList");
            int totleGoodNum = 0;

            // Recycled rows still hold the goods of their previous order, so the container is
            // emptied before this order's goods are added.
            viewHolder.ll_addContainLayout.removeAllViews();
            for (int i = 0; i < orderCommodityList.length(); i++) {
                JSONObject objItem = (JSONObject) orderCommodityList.get(i);
                String picStr = objItem.getString("commoditypicture");  //动态图片
                String commoditytype = objItem.getString("commoditytype");
                String commodityprice = objItem.getString("commodityprice");
                String commodityname = objItem.getString("commodityname");
                final int Num = objItem.getInt("commoditynum");
                // Running quantity total: items with commoditynum 1 and 4 give 5.
                totleGoodNum = (totleGoodNum += Num);
                View view = mInflater.inflate(R.layout.view_dynindent_good, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_goond_indent);
                TextView goodPrice = (TextView) view.findViewById(R.id.tv_synPrice);
                TextView tv_goondSec = (TextView) view.findViewById(R.id.tv_goondSec);
                TextView tv_goodTime_order = (TextView) view.findViewById(R.id.tv_goodTime_order);
                TextView tv_pro = (TextView) view.findViewById(R.id.tv_pro);

                goodPrice.setText(mContext.getString(R.string.dollarMoney, Money.getDollery2(commodityprice)));
                tv_goondSec.setText(commodityname);

                // All goods views of one order show that order's createTime.
                tv_goodTime_order.setText(Time_toMis.getTime(createOrderTime));
                tv_pro.setText(RegExProtype.getType(commoditytype));


                // Each goods view is newly inflated, so skipping the load leaves no image from
                // another order behind.
                if (!picStr.equals("") && picStr != null) {

                    ImageLoader.getInstance().displayImage(picStr, imageView, mOptions, animListener);
                }
                viewHolder.ll_addContainLayout.addView(view);
            }

            // The action and status labels both show the same indent_yqx text on every row.
            viewHolder.tv_goTocomment.setText(mContext.getString(R.string.indent_yqx));

            viewHolder.tv_dealStatus.setText(mContext.getString(R.string.indent_yqx));
            String price = mContext.getString(R.string.dollar) + Money.getDollery(orderprice + "");
            viewHolder.tv_indentPrice.setText(price);

            // The count is the summed commoditynum, not the number of items: three items of
            // quantity 1, 1 and 2 show 4.
            viewHolder.tv_numIndent.setText(totleGoodNum + "");

            // Reset on every bind so a recycled row opens the order it now shows. putExtras copies
            // the bundle's entries into the intent, so orderId and detailState arrive as ordinary
            // extras.
            viewHolder.ll_addContainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent  IndentDetail = new Intent(mContext, IndentDetail.class);
                    Bundle bundle = new Bundle();


                    bundle.putInt("detailState", orderState_H);
                    bundle.putInt("orderId", orderId);
                    IndentDetail.putExtras(bundle);
                    mContext.startActivity(IndentDetail);

                }
            });


        } catch (JSONException e) {
            // The goods, price, count and click listener are cleared so nothing from the previous
            // binding of this row stays in it.
            viewHolder.ll_addContainLayout.removeAllViews();
            viewHolder.ll_addContainLayout.setOnClickListener(null);
            viewHolder.tv_indentPrice.setText("");
            viewHolder.tv_numIndent.setText("");
            e.printStackTrace();
        }
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.tv_goTocomment)
        TextView tv_goTocomment;

        @Bind(R.id.tv_dealStatus)
        TextView tv_dealStatus;
        @Bind(R.id.tv_numIndent)
        TextView tv_numIndent;
        @Bind(R.id.tv_indentPrice)
        TextView tv_indentPrice;

        @Bind(R.id.ll_addContainLayout)
        LinearLayout ll_addContainLayout;

        /**
         * The flag lives on the holder, so it follows the recycled row view rather than a list
         * position.
         */
        boolean isZF = false;


        public boolean isZF() {
            return isZF;
        }

        public void setZF(boolean ZF) {
            isZF = ZF;
        }


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The new list replaces the old reference, and the notify call makes the list view rebuild its
     * rows from it.
     */
    public void setData(List<JSONObject> data) {
        mList = data;
        notifyDataSetChanged();
    }

}
