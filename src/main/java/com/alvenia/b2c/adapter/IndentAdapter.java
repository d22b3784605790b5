/*
 * Fills a list of orders. getView reuses or inflates a row, adds one sub-view per good in the
 * order, sums their quantities and formats the total price. It then derives a status from the
 * cancel, payment and shipping flags, and that status sets the row's two labels, the holder's pay
 * flag and a per-position code in mlist. The action label either opens the pay-method dialog,
 * whose choice goes to one of three payment classes, or opens the comment screen. Tapping the
 * goods area opens the order details with the stored code, and setData swaps the list and redraws.
 */
package com.alvenia.b2c.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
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
import com.alvenia.b2c.GoodComment;
import com.alvenia.b2c.R;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.dialog.RealPayDialog;
import com.alvenia.b2c.pay.Alipay;
import com.alvenia.b2c.pay.PayMethodDialog;
import com.alvenia.b2c.pay.Virtualpay;
import com.alvenia.b2c.pay.WxPay;
import com.alvenia.b2c.user.GoodCommend;
import com.alvenia.b2c.user.GoodCommend_item;
import com.alvenia.b2c.utils.Time_toMis;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * 订单管理
 */

@SuppressLint("SimpleDateFormat")
public class IndentAdapter extends BaseAdapter {
    private String TAG = "IndentAdapter";

    private int orderState_H;
    /**
     * Maps a row position to its status code "1" to "5"; getView writes it and the goods-area
     * click parses it into detailState.
     */
    private SparseArray<String> mlist;
    private List<GoodCommend> mList;
    private SimpleDateFormat mFormat;
    private DisplayImageOptions mOptions;
    private AnimateFirstDisplayListener animListener;
    private Activity mContext;
    private LayoutInflater mInflater;

    private String yfSendGood; // 已发货
    private String dfSendGood; // 待发货
    private String pay;  // 去支付
    private String ysGood; // 交易成功
    private String noPay; // 待支付
    private String cancelOrder; // 已取消
    /**
     * Phone number for the payment in progress: set from the order on the pay click, then replaced
     * by the user's mobile when virtual payment is chosen.
     */
    private String tel;
    List<GoodCommend_item> comends;

    private RealPayDialog mPayDialog;

    /**
     * The context must be an Activity or the cast throws; it is later used to start screens and
     * build dialogs. The context itself, not the adapter, is registered with the default EventBus.
     */
    public IndentAdapter(Context context, List<GoodCommend> list) {
        mList = list;
        mContext = (Activity) context;
        EventBus.getDefault().register(context);
        initParams();
    }

    private void initParams() {
        mlist = new SparseArray<String>();
        mFormat = new SimpleDateFormat("yyyy.MM.dd");
        // zanwu_long is shown for an empty address and on failure, loading while fetching; images
        // are cached in memory and on disk, and RGB_565 uses two bytes per pixel instead of four.
        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long)
                .showImageOnLoading(R.mipmap.loading).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        animListener = new AnimateFirstDisplayListener();
        mInflater = LayoutInflater.from(mContext);

        mPayDialog = new RealPayDialog(mContext);
        mPayDialog.setTitle(1);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: a position outside the list throws IndexOutOfBoundsException.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder ;
        // Rows are recycled, so every value and listener below must be set again on each call, or
        // a reused row would show an older order.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_order_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        int totleGoodNum = 0; // 商品个数
        String orderstatus = mList.get(position).getOrderstatus(); // 商品状态
        final String ordersendstatus = mList.get(position).getOrdersendstatus(); // 快递状态
        String orderprice = mList.get(position).getOrderprice(); // 总价
        final int orderId = mList.get(position).getOrderid(); // 订单id
        String orderisdel = mList.get(position).getOrderisdel(); // 订单是否取消   取消为1 ，未取消为0
        String createOrderTime = mList.get(position).getCreateOrderTime(); // 创建订单时间


        // A recycled row still holds the goods of its previous order; clearing first keeps goods
        // from piling up.
        holder.ll_addContainLayout.removeAllViews();

        if (mList.get(position).getGoodList() != null && mList.get(position).getGoodList().size() > 0) {
        for (int i = 0; i < mList.get(position).getGoodList().size(); i++) {

            GoodCommend_item entity = mList.get(position).getGoodList().get(i);

            String commoditytype = entity.getCommoditytype(); // 属性
            String picStr = entity.getPicStr();					   // 图片地址
            String commodityprice = entity.getCommodityprice(); // 单价
            String		commodityname= entity.getCommodityname();	   // 商品名称
            String evaluateState = entity.getEvaluateState(); // 是否已评论
            String num = entity.getCommoditynum(); 			   // 商品个数
            String commodityId = String.valueOf(entity.getCommodityId()); 	   // 商品ID
            String refunnum = entity.getRefunnum(); 		   // 退货个数
            // The quantity must be a whole-number string or parseInt throws; e.g. goods with 2 and
            // 3 give a row count of 5.
            int Num = Integer.parseInt(num);
            totleGoodNum += Num;

            View view = mInflater.inflate(R.layout.view_dynindent_good, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.iv_goond_indent);
            TextView goodPrice = (TextView) view.findViewById(R.id.tv_synPrice);
            TextView tv_goondSec = (TextView) view.findViewById(R.id.tv_goondSec);
            TextView tv_goodTime_order = (TextView) view.findViewById(R.id.tv_goodTime_order);
            TextView tv_pro = (TextView) view.findViewById(R.id.tv_pro);

            // Unit price must parse as a double and is formatted through the dollarMoney string
            // resource.
            goodPrice.setText(mContext.getString(R.string.dollarMoney, Double.parseDouble(commodityprice)));
            tv_goondSec.setText(commodityname);
            tv_goodTime_order.setText(Time_toMis.getTime(createOrderTime));// 创建时间
            // The placeholder stays when the picture address is null or empty, because only a
            // non-empty address starts a load.
            imageView.setImageResource(R.mipmap.zanwu_long);

            if(picStr != null && !picStr.equals("")){
                ImageLoader.getInstance().displayImage(picStr,
                        imageView, mOptions, animListener);
            }

            if (commoditytype != null && !"".equals(commoditytype)) { // 显示属性 commoditytype
                // Character class removing braces, double quotes, parentheses, backslashes and
                // plus signs; e.g. {"color":"red"} becomes color:red.
                String regEx = "[{}\\\"(\\\\+)\\\"]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(commoditytype);
                tv_pro.setText(m.replaceAll("").trim());
            }

            holder.ll_addContainLayout.addView(view);
        }
        }


		/* 设置状态 */
        holder.setZF(false);
        // The pay flag was reset just above because holders are reused. Branches are tried in
        // order, so a cancelled order shows as cancelled whatever its other flags, and an unpaid
        // one whatever its shipping flag. Stored codes: cancelled 1, unpaid 2, ordersendstatus 0
        // gives 3, 1 gives 4, 2 gives 5.
        if("1".equals(orderisdel)){ // 取消了订单
            holder.tv_goTocomment.setText(mContext.getString(R.string.yiquxiao));
            holder.tv_dealStatus.setText(mContext.getString(R.string.yiquxiao));
            orderState_H = 1;
            mlist.put(position, "1");
        }else if ("0".equals(orderstatus)) { //代付款
            holder.tv_goTocomment.setText(mContext.getString(R.string.daizhifu));
            holder.tv_dealStatus.setText(mContext.getString(R.string.daizhifu));
            orderState_H = 2;
            mlist.put(position, "2");

            // Only this state makes the action label start payment instead of opening comments.
            holder.setZF(true);
        }
        else if ("0".equals(ordersendstatus)) {  // 代发货
            holder.tv_goTocomment.setText(mContext.getString(R.string.daifahuo));
            holder.tv_dealStatus.setText(mContext.getString(R.string.daifahuo));
            orderState_H = 3;
            mlist.put(position, "3");
        } else if ("1".equals(ordersendstatus)) { // 已发货
            holder.tv_goTocomment.setText(mContext.getString(R.string.yifahuo));
            holder.tv_dealStatus.setText(mContext.getString(R.string.yifahuo));
            orderState_H = 4;
            mlist.put(position, "4");
        } else if ("2".equals(ordersendstatus)) { // 已经收货
            // Only the first good's evaluateState picks the label: 0 gives daipinglun, 1
            // zhuijiapinglun, 2 yipinglun; any other value leaves the label as it was.
            String evaluateState = mList.get(position).getGoodList().get(0).getEvaluateState();
            if ("0".equals(evaluateState)) {
                holder.tv_goTocomment.setText(mContext.getString(R.string.daipinglun));
            } else if ("1".equals(evaluateState)){
                holder.tv_goTocomment.setText(mContext.getString(R.string.zhuijiapinglun));
            } else if ("2".equals(evaluateState)){
                holder.tv_goTocomment.setText(mContext.getString(R.string.yipinglun));
            }

            holder.tv_dealStatus.setText(mContext.getString(R.string.jiaoyichenggong));
            orderState_H = 5;
            mlist.put(position, "5");

        }

        // Price and count are set only when a price is present. e.g. "30.50" shows as 30.5 and
        // "30.00" as 30, with no grouping; the decimal separator follows the device's default
        // locale.
        if (orderprice != null) {
            double price = Double.valueOf(orderprice);
            DecimalFormat format = new DecimalFormat(
                    "###################.###########");

            holder.tv_indentPrice.setText(mContext.getResources().getString(R.string.dollar)
                    + format.format(price));
            holder.tv_numIndent.setText(totleGoodNum + "");
        }


        /**
         * 付款
         */

        final GoodCommend commend = mList.get(position);

        final String systemtradeno = commend.getSystemtradeno();
        final int orderid = commend.getOrderid();
        final String totalMoney = commend.getOrderprice();
        final String ordername = commend.getOrdername();
        final String orderattribute = commend.getOrderattribute();

        final ViewHolder viewHolder = holder;

        // The listener is replaced on every bind so it captures this row's position and order
        // values.
        holder.tv_goTocomment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isZF is read when the click happens, so it reflects the last bind of this
                // recycled holder.
                if (viewHolder.isZF) {

                    tel = commend.getTel();

                    // The order name is passed as both commodity name and commodity message.
                    showPayDialog(systemtradeno , orderid + "" , totalMoney  ,ordername , ordername ,orderattribute);

                } else {
                    // 点击去评论
                    if ("2".equals(ordersendstatus)) {
                        //未评论、未追评未评论
                        String evaluateState = mList.get(position).getGoodList().get(0).getEvaluateState();
                        // Opens the comment screen unless the first good's state is 2. The order
                        // goes as a Parcelable extra, so GoodCommend must implement Parcelable or
                        // the cast throws.
                        if (!"2".equals(evaluateState)) {
                            Intent pLIntent = new Intent(mContext,
                                    GoodComment.class);
                            pLIntent.putExtra("commentObject", (Parcelable) mList.get(position));
                            mContext.startActivity(pLIntent);
                        }
                    }
                }
            }
        });

        /**
         * 整个item  跳转到订单详情
         */

        holder.ll_addContainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent IndentDetail = new Intent(mContext, com.alvenia.b2c.IndentDetail.class);

                Bundle bundle = new Bundle();
                // detailState parses the code mlist stored for this position during the last bind.
                // PINGLUN carries the action label's current text, so details see the same comment
                // state as the row.
                bundle.putInt("detailState", Integer.parseInt(mlist.get(position)));
                bundle.putInt("orderId", orderId);

                String pinglun = holder.tv_goTocomment.getText().toString().trim();
                bundle.putString("PINGLUN", pinglun);
                IndentDetail.putExtras(bundle);
                mContext.startActivity(IndentDetail);
            }
        });

        return convertView;
    }

    /**
     * The adapter keeps and reads the caller's list itself; notifyDataSetChanged makes the view
     * call getView again for the visible rows.
     */
    public void setData(List<GoodCommend> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through the binder, plus isZF, which is
     * true only for an order awaiting payment.
     */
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

        boolean isZF = false;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        public boolean isZF() {
            return isZF;
        }

        public void setZF(boolean ZF) {
            isZF = ZF;
        }
    }

    /** 付款 */
    private void showPayDialog(String tradeNo , String orderId ,String totalPrice ,String commodityName,String commodityMessage ,String orderattribute){

        // totalPrice must parse as a double or NumberFormatException is thrown. Locale.US fixes
        // the separator to a dot, so "12.50" becomes 12.5 on any device, unlike the row label.
        double price = Double.parseDouble(totalPrice);
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US));
        String totalMoney = decimalFormat.format(price);

        PayMethodDialog dialog = new PayMethodDialog(mContext, R.style.AlertDialogStyle);
        // The chosen method decides the payment class: 0 Alipay, 1 WxPay, 2 Virtualpay; any other
        // value does nothing.
        dialog.setOnCommitClickListener((payMethod)->{
            switch (payMethod){
                case 0:
                    new Alipay(mContext).getOrderInfo(tradeNo , totalMoney , orderId , commodityName , commodityMessage);
                    break;
                case 1:
                    WxPay wxPay = new WxPay(mContext);
                    wxPay.getOrderInfo(tradeNo,totalMoney,orderId,commodityName ,commodityMessage ,orderattribute);
                    break;
                case 2:
                    Virtualpay virtualpay = new Virtualpay(mContext);

                    // Virtual payment uses the user's mobile from MyApp, overwriting the order
                    // phone stored on the pay click.
                    tel = ((MyApp) mContext.getApplicationContext()).getUserMobile();

                    // 虚拟支付
                    virtualpay.getOrderInfo(tradeNo, orderId,totalMoney,commodityName ,commodityMessage ,tel , orderattribute);
                    break;
                default:
                    break;
            }
        });
        // The dialog is shown without waiting; payment starts only when the commit listener fires.
        dialog.show();
    }

}
