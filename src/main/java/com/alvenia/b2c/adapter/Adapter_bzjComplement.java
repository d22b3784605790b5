/*
 * Lists orders held as JSONObjects, each row showing the order name, price, pay and return times,
 * trade number, the first commodity's picture and a status button. getView reads the keys into
 * adapter-wide fields, fills the recycled row, and on any JSONException blanks the row and removes
 * its click handlers. The button, when enabled, opens showPayDialog, which formats the price and
 * hands the order to Alipay, WxPay or Virtualpay according to the choice made in RealPayDialog; a
 * row click opens Activity_AuctionDetail with the row's commodityid.
 */
package com.alvenia.b2c.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.dialog.RealPayDialog;
import com.alvenia.b2c.pay.Alipay;
import com.alvenia.b2c.pay.Virtualpay;
import com.alvenia.b2c.pay.WxPay;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_bzjComplement extends BaseAdapter{
    /**
     * Held as an Activity because it starts activities and backs the pay dialog and payment
     * objects; the constructor casts the given Context, so any other kind throws
     * ClassCastException.
     */
    private Activity mContext;
    private List<JSONObject> mList;
    private DisplayImageOptions options;
    private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();
    private SimpleDateFormat mFormat;
    /**
     * These fields describe only the row currently being bound; every getView call overwrites
     * them, so code running later cannot rely on them.
     */
    String ordername =  "";
    String orderprice = "";
    String systemtradeno = "";
    private int isend;
    String orderid = "";
    String payTime = "";
    String backTime ="";
    String img_url = "";
    private boolean hasPreOrder;
    /**
     * Written only just before Virtualpay is called, from the mobile number the application holds.
     */
    private String tel;
    int orderstatus;
    String marginpaytime;
    String marginreturntime;
    String marginstate = "";
    public Adapter_bzjComplement(Context context){
        mContext = (Activity) context;
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu)
                .showImageOnFail(R.mipmap.zanwu)
                .showImageOnLoading(R.mipmap.loading).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true).build();
        // Formats epoch-millisecond values from the JSON in the device's default locale and time
        // zone; one instance serves all rows.
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public void LoadData(List<JSONObject> list){
        this.mList  = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycomplete_item1,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Any missing key or wrongly typed value makes a getter throw JSONException, which jumps
        // to the catch block that blanks the row.
        try {
            JSONObject jsonObject = mList.get(position);
            ordername =  jsonObject.getString("ordername");
            isend = jsonObject.getInt("isend");
            orderid = jsonObject.getString("orderid");
            orderprice = jsonObject.getString("orderprice");
            systemtradeno = jsonObject.getString("systemtradeno");
            orderstatus = jsonObject.getInt("orderstatus");
            marginpaytime = jsonObject.getString("marginpaytime");
            marginreturntime = jsonObject.getString("marginreturntime");
            // Android's getString turns a JSON null into the text "null", which is why the times
            // and picture below are compared with that string.
            marginstate = jsonObject.getString("marginstate");

            // The result is discarded, but the call still throws when busOrderinfo is missing or
            // not an object, sending such rows to the catch block.
            jsonObject.getJSONObject("busOrderinfo");
            JSONArray orderCommodityList = jsonObject.getJSONArray("orderCommodityList");
            // Reset for each row because img_url is shared; otherwise a row without a picture
            // would reuse the previous row's URL.
            img_url = "";
            if(orderCommodityList.length() > 0 && !"null".equals(orderCommodityList.get(0)) && orderCommodityList.get(0) != null){
                JSONObject obj = null;
                // A first element that is not a JSONObject, such as JSON null, fails the cast
                // here, is only logged, and leaves obj null and the picture empty.
                try {
                    obj = (JSONObject) orderCommodityList.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(obj != null){
                    img_url = obj.getString("commoditypicture");
                }
            }

            viewHolder.tv_bzjName.setText(ordername);
            // An empty price becomes "0", which is also the price later handed to the pay dialog;
            // for "25.5" the dollar_dobule string is formatted with the double 25.5.
            orderprice = StringUtils.isNull(orderprice)?"0":orderprice;
            double orderPrice = Double.valueOf(orderprice);
            viewHolder.tv_commit_bzj.setText(mContext.getString(R.string.dollar_dobule, orderPrice));
            // Each branch sets the enabled flag because the holder may come from a row that
            // another state or the catch block left differently; only state "0" with isend 0
            // enables the button, and a marginstate other than "0", "1" or "2" leaves it as the
            // recycled row had it.
            if(marginstate.equals("0")){
                if(mList.get(position).getInt("isend") == 0){
                    viewHolder.btn_dfk_BZJ.setText(mContext.getString(R.string.daifukuan));
                    viewHolder.btn_dfk_BZJ.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.btn_dfk_BZJ.setBackgroundColor(Color.parseColor("#2196f3"));
                    viewHolder.btn_dfk_BZJ.setEnabled(true);
                }else {
                    viewHolder.btn_dfk_BZJ.setText(mContext.getString(R.string.pm_yijieshu));
                    viewHolder.btn_dfk_BZJ.setTextColor(Color.parseColor("#ffffff"));
                    viewHolder.btn_dfk_BZJ.setBackgroundColor(Color.parseColor("#2196f3"));
                    viewHolder.btn_dfk_BZJ.setEnabled(false);
                }
            }else if(marginstate.equals("1")){
                viewHolder.btn_dfk_BZJ.setText(mContext.getString(R.string.yifukuan));
                viewHolder.btn_dfk_BZJ.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.btn_dfk_BZJ.setBackgroundColor(Color.parseColor("#2196f3"));
                viewHolder.btn_dfk_BZJ.setEnabled(false);
            }else if(marginstate.equals("2")){
                viewHolder.btn_dfk_BZJ.setText(mContext.getString(R.string.bzjyifanhui));
                viewHolder.btn_dfk_BZJ.setTextColor(Color.parseColor("#666666"));
                viewHolder.btn_dfk_BZJ.setBackgroundColor(Color.parseColor("#dcdcdc"));
                viewHolder.btn_dfk_BZJ.setSelected(true);
                viewHolder.btn_dfk_BZJ.setEnabled(false);
            }

            // A value other than "null" must be a decimal count of milliseconds since the epoch
            // for Long.parseLong to accept it.
            if(!marginreturntime.equals("null")){
                viewHolder.tv_overTime_bzj.setText(mFormat.format(new Date(Long.parseLong(marginreturntime))));
            }else{
                viewHolder.tv_overTime_bzj.setText("");
            }
            if(!marginpaytime.equals("null")){
                viewHolder.tv_payTime_bzj.setText(mFormat.format(new Date(Long.parseLong(marginpaytime))));
            }else{
                viewHolder.tv_payTime_bzj.setText("");
            }
            if(!TextUtils.isEmpty(img_url) && !"null".equals(img_url)){
                ImageLoader.getInstance().displayImage(img_url,
                        viewHolder.iv_bzj,options,animListener);
            }else{
                // A null URI shows the zanwu placeholder and replaces any image the recycled row
                // was showing.
                ImageLoader.getInstance().displayImage(null,
                        viewHolder.iv_bzj,options,animListener);
            }
            viewHolder.tv_orderNumber_bzj.setText(systemtradeno);
            // 保存本行订单数据，点击时支付的是本行的订单
            final String payTradeNo = systemtradeno;
            final String payOrderId = orderid;
            final String payPrice = orderprice;
            final String payName = ordername;
            viewHolder.btn_dfk_BZJ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order name is passed as both the commodity name and the description, and
                    // the order attribute is the fixed string "2".
                    showPayDialog(payTradeNo, payOrderId, payPrice, payName, payName,"2");
                }
            });
            viewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time from the current mList, so after LoadData or setData
                    // replaces the list the same position refers to the new list; a missing key or
                    // an empty id means no navigation.
                    String commodityId = null;
                    try {
                        commodityId = mList.get(position).getString("commodityid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(commodityId != null && !commodityId.equals("")){
                        Intent intent = new Intent(mContext, Activity_AuctionDetail.class);
                        intent.putExtra("commodityid",commodityId);
                        mContext.startActivity(intent);
                    }
                }
            });




        } catch (JSONException e) {
            // Clearing every view and listener keeps a recycled row from showing or paying the
            // previous order after a parse failure.
            e.printStackTrace();
            viewHolder.tv_bzjName.setText("");
            viewHolder.tv_commit_bzj.setText("");
            viewHolder.tv_overTime_bzj.setText("");
            viewHolder.tv_payTime_bzj.setText("");
            viewHolder.tv_orderNumber_bzj.setText("");
            viewHolder.btn_dfk_BZJ.setText("");
            ImageLoader.getInstance().displayImage(null,
                    viewHolder.iv_bzj,options,animListener);
            viewHolder.btn_dfk_BZJ.setOnClickListener(null);
            viewHolder.btn_dfk_BZJ.setEnabled(false);
            viewHolder.ll_parent.setOnClickListener(null);
        }

        return convertView;

    }

    /**
     * 支付对话框
     * @param orderNum 订单号
     * @param orderId 订单id
     * @param totalPrice 总价
     * @param commodityName 商品名字
     * @param buyerName 商品描述
     */

    private void showPayDialog(final String orderNum, final String orderId,
                               String totalPrice, final String commodityName, final String buyerName, final String orderattribute){
        //格式化价格double
        double price = Double.parseDouble(totalPrice);
        // Locale.US symbols keep the decimal separator a dot whatever the device locale: "100.50"
        // becomes "100.5", "88" stays "88", and no grouping separators are added.
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US));//格式化设置
        final String totalMoney = decimalFormat.format(price);

        RealPayDialog mDialog = new RealPayDialog(mContext);
        // The dialog gets the unformatted double, while the payment classes get the formatted
        // string.
        mDialog.setMargin(price);
        mDialog.setOnCommitPay(new RealPayDialog.OnCommitPay_Auc() {
            @Override
            public void onCommitClick(int which_pay) {
                // 0 selects Alipay, 1 WxPay and 2 Virtualpay, and any other value does nothing;
                // Virtualpay takes orderId before the amount while the other two take the amount
                // first, so each call's argument order must be kept.
                switch (which_pay){
                    case 0:
                        Alipay mAlipay = new Alipay(mContext);
                        mAlipay.getOrderInfo(orderNum,totalMoney,orderId,commodityName,buyerName);
                        break;
                    case 1:
                        WxPay wxPay = new WxPay(mContext);
                        wxPay.getOrderInfo(orderNum,totalMoney,orderId,commodityName,buyerName,orderattribute);
                        break;
                    case 2:
                        Virtualpay vrPay = new Virtualpay(mContext);
                        // The cast requires the application class to be MyApp.
                        tel = (((MyApp) mContext.getApplicationContext()).getUserMobile());
                        vrPay.getOrderInfo(orderNum,orderId,totalMoney,commodityName,buyerName,tel,orderattribute);
                        break;
                    default:
                        break;
                }
            }
        });
        mDialog.showDialog();
    }





    /**
     * Same effect as LoadData: the new list reference replaces the old one and the list redraws.
     */
    public void setData(List<JSONObject> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder{
        @Bind(R.id.iv_bzj)
        ImageView iv_bzj;
        @Bind(R.id.tv_bzjName)
        TextView tv_bzjName;
        @Bind(R.id.tv_overTime_bzj)
        TextView tv_overTime_bzj;
        @Bind(R.id.tv_commit_bzj)
        TextView tv_commit_bzj;
        @Bind(R.id.btn_dfk_BZJ)
        Button btn_dfk_BZJ;
        @Bind(R.id.tv_payTime_bzj)
        TextView tv_payTime_bzj;
        @Bind(R.id.tv_orderNumber_bzj)
        TextView tv_orderNumber_bzj;
        @Bind(R.id.ll_parent)
        LinearLayout ll_parent;


        public ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
    }
}
