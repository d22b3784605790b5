/*
 * Builds order rows the same way as IndentAdapter_dfh, but the goods container opens IndentDetail
 * for a result and tv_goTocomment becomes a payment button. getView marks each holder with
 * setZF(true) and fills the goods sub-views. It then attaches a click that reads busOrderinfo's
 * receivertel and calls showPayDialog with the order's trade number, id, price, name and
 * attribute. showPayDialog normalises the price text and opens PayMethodDialog, whose chosen index
 * picks Alipay, WxPay or Virtualpay.
 */
package com.alvenia.b2c.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.renlavex.widget.MyProcessDialog;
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
import com.alvenia.b2c.utils.Money;
import com.alvenia.b2c.utils.RegExProtype;
import com.alvenia.b2c.utils.Time_toMis;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class IndentAdapter_dfk extends BaseAdapter {
	private String TAG="IndentAdapter";
	private List<JSONObject> mList;
	private LayoutInflater mInflater;
	private DisplayImageOptions mOptions;
	private AnimateFirstDisplayListener animListener;
	/**
	 * The constructor casts the given Context to Activity, so any other Context throws
	 * ClassCastException; the Activity is needed for startActivityForResult.
	 */
	private Activity mContext;

	private int TYPE_INDENT;

	private String  yfSendGood,dfSendGood,noPay,pay,cancelOrder,ysGood;
	public IndentAdapter_dfk(Context context, List<JSONObject> list) {
		this.mList=list;
		this.mContext= (Activity) context;
		initParams();
		mProcessDialog = new MyProcessDialog(mContext);

	}

	private void initParams() {
		mFormat = new SimpleDateFormat("yyyy.MM.dd");
		mOptions = new DisplayImageOptions.Builder()
	    .showImageForEmptyUri(R.mipmap.zanwu)
				.showImageOnFail(R.mipmap.zanwu)
	    .showImageOnLoading(R.mipmap.loading)
	    .cacheInMemory(true)  
	    .cacheOnDisk(true)   
	    .considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

	    animListener=new AnimateFirstDisplayListener();
		mInflater=LayoutInflater.from(mContext);
		mPayDialog = new RealPayDialog(mContext);
		mPayDialog.setTitle(1);

	}


	@Override
	public int getCount() {
		return  mList==null?0: mList.size();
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
			convertView = mInflater
					.inflate(R.layout.adapter_order_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		final JSONObject object = mList.get(position);
		// Cleared before parsing, so if a JSONException cuts the bind short, a recycled row cannot
		// keep the pay click of the order it showed before.
		viewHolder.tv_goTocomment.setOnClickListener(null);
		try {

			int totleGoodNum=0;
			int orderstatus = object.getInt("orderstatus");
			final int ordersendstatus = object.getInt("ordersendstatus");
			double orderPrice = object.getDouble("orderprice");
			final int orderId=object.getInt("orderid");
			int orderisdel = object.getInt("orderisdel");
			String createOrderTime = object.getString("createTime");

			// Set on every bind that gets past the first six keys; the pay listener reads this
			// flag on each tap.
			viewHolder.setZF(true);

			JSONArray orderCommodityList = object
					.getJSONArray("orderCommodityList");
			int goodsNum = orderCommodityList.length();

			// Goods from the row's previous order are removed before this order's lines are added.
			viewHolder.ll_addContainLayout.removeAllViews();

			for (int i = 0; i < orderCommodityList.length(); i++) {

				JSONObject objItem = (JSONObject) orderCommodityList.get(i);

				String picStr = objItem.getString("commoditypicture");
				String commoditytype = objItem.getString("commoditytype");
				String commodityprice = objItem.getString("commodityprice");
				String commodityname = objItem.getString("commodityname");

				int Num=objItem.getInt("commoditynum");
				totleGoodNum+=Num;
				View view = mInflater.inflate(R.layout.view_dynindent_good, null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.iv_goond_indent);
				TextView goodPrice = (TextView) view
						.findViewById(R.id.tv_synPrice);

				TextView tv_goondSec = (TextView) view
						.findViewById(R.id.tv_goondSec);
				TextView    tv_goodTime_order = (TextView) view.findViewById(R.id.tv_goodTime_order);
				TextView tv_pro=(TextView)view.findViewById(R.id.tv_pro);

				if (commodityprice!=null){

				goodPrice.setText(mContext.getString(
						R.string.dollarMoney,
						Money.getDollery2(commodityprice)));}
				tv_pro.setText(RegExProtype.getType(commoditytype));

				tv_goondSec.setText(commodityname);
				viewHolder.tv_numIndent.setText(totleGoodNum+"");
				tv_goodTime_order.setText(Time_toMis.getTime(createOrderTime));
				if (!picStr.equals("") && picStr != null) {
					ImageLoader.getInstance().displayImage(picStr,
							imageView, mOptions, animListener);
				}

				viewHolder.ll_addContainLayout.addView(view);

			}


			viewHolder.tv_indentPrice.setText(mContext.getResources().getString(R.string.dollar)+Money.getDollery(orderPrice+""));
			viewHolder.tv_numIndent.setText(goodsNum+"");
			viewHolder.tv_dealStatus.setText(mContext.getString(R.string.indent_dfk));
			viewHolder.tv_goTocomment.setText(mContext.getString(R.string.indent_dfk));

			// The label ends up with the summed quantities, e.g. 5 for lines of 2 and 3, not the
			// number of lines.
			viewHolder.tv_numIndent.setText(totleGoodNum+"");

			viewHolder.ll_addContainLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent IndentDetail = new Intent(mContext , com.alvenia.b2c.IndentDetail.class);
					IndentDetail.putExtra("orderId",orderId);

					IndentDetail.putExtra("detailState",2);

					// Started for a result with request code 0, so the hosting Activity's
					// onActivityResult receives IndentDetail's outcome.
					mContext.startActivityForResult(IndentDetail,0);

				}
			});

			// A missing key here, such as ordername, throws JSONException and leaves
			// tv_goTocomment with no listener for this row.
			final  String systemtradeno=object.getString("systemtradeno");

			final String orderid=object.getString("orderid");

			// orderprice is taken as text and parsed back to a number in showPayDialog.
			final String totalMoney=object.getString("orderprice");
			final String ordername=object.getString("ordername");


			final String orderattribute=object.getString("orderattribute");

			// The final holder copy lets the listener read isZF when the tap happens, not when it
			// was attached.
			final ViewHolder holder=viewHolder;
			viewHolder.tv_goTocomment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				// Because bind sets isZF before attaching this listener, a tap leads to payment.
				// Before that, receivertel is copied into tel only when busOrderinfo is non-empty
				// text other than "null".
				if (holder.isZF) {

						try {
							// If busOrderinfo is absent, getString throws; the exception is only
							// printed, and the payment dialog still opens.
							String orderinfo=object.getString("busOrderinfo");
							if (!TextUtils.isEmpty(orderinfo)&&!"null".equals(orderinfo)){

								tel = object.getJSONObject("busOrderinfo").getString("receivertel");
							}


						} catch (JSONException e) {
							e.printStackTrace();
						}
						// ordername is passed as both commodityName and commodityMessage.
						showPayDialog(systemtradeno,orderid,totalMoney,ordername,ordername,orderattribute);
					}

					else if (ordersendstatus==2) {
						Intent plIntent = new Intent(mContext, GoodComment.class);
						mContext.startActivity(plIntent);
					}
				}
			});


		} catch (JSONException e) {
			e.printStackTrace();
		}

		return convertView;
	}
	private  SimpleDateFormat mFormat ;
	private MyProcessDialog mProcessDialog;
	private String tel;
	private TextView tvCommit;
	/**
	 * totalPrice must parse as a double, or NumberFormatException escapes into the click handler.
	 */
	private void showPayDialog(final String tradeNo, final String orderId, String totalPrice, final String commodityName, final String commodityMessage, final String orderattribute){
		double price=Double.parseDouble(totalPrice);
		// No grouping, up to 11 fraction digits and US symbols, so the separator is '.' and
		// trailing zeros drop, e.g. "12.50" formats as "12.5" and "100.0" as "100".
		DecimalFormat decimalFormat=new DecimalFormat("###################.###########", DecimalFormatSymbols.getInstance(Locale.US));

		final String totalMoney=decimalFormat.format(price);
		// A new method dialog is built on every tap.
		PayMethodDialog mPayMethodDialog = new PayMethodDialog(mContext, R.style.AlertDialogStyle);
		mPayMethodDialog.setOnCommitClickListener(new PayMethodDialog.OnCommitClickListener() {
			@Override
			public void onCommitClick(int payMethod) {
				// Index 0 goes to Alipay, 1 to WxPay with orderattribute, and 2 to Virtualpay; any
				// other index does nothing.
				switch (payMethod) {
					case 0:
						Alipay alipay=new Alipay(mContext);
						alipay.getOrderInfo(tradeNo,totalMoney,orderId,commodityName,commodityMessage);
						break;
					case 1:
						WxPay wxPay=new WxPay(mContext);
						wxPay.getOrderInfo(tradeNo,totalMoney,orderId,commodityName,commodityMessage,orderattribute);
						break;
					case 2:
						Virtualpay virtualpay  =new Virtualpay(mContext);
						// Virtualpay uses MyApp.getUserMobile, which replaces any receivertel the
						// click stored in tel.
						tel = ((MyApp)mContext.getApplicationContext()).getUserMobile();
						virtualpay.getOrderInfo(tradeNo,orderId,totalMoney,commodityName,commodityMessage,tel,orderattribute);
						break;
				}

			}
		});
		mPayMethodDialog.show();
	}
	/**
	 * Holds the same views as the IndentAdapter_dfh holder plus isZF, which stays with the
	 * recycled row view and starts false until the first bind.
	 */
	class ViewHolder {

		public ViewHolder(View view){
			ButterKnife.bind(this, view);
		}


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

		public boolean isZF() {
			return isZF;
		}

		public void setZF(boolean ZF) {
			isZF = ZF;
		}
	}

	/**
	 * Swaps the list reference, possibly to null, and triggers a rebind of the visible rows.
	 */
	public void setData(List<JSONObject> data) {
		this.mList = data;
		notifyDataSetChanged();

	}
	private RealPayDialog mPayDialog;
}
