/*
 * Lists orders as rows, one JSONObject per order, with each entry of its orderCommodityList turned
 * into a product view inside the row's container. getView reads the order fields and builds a
 * GoodCommend holding one GoodCommend_item per product. It then fills the row's price, quantity,
 * status and comment button, and attaches two clicks: the container opens IndentDetail for the
 * order id, and the comment button opens GoodComment with the built GoodCommend. Rows are reused
 * through ViewHolder tags, so the row's views are rewritten on each call rather than built once,
 * and setData swaps the whole list and redraws.
 */
package com.alvenia.b2c.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.alvenia.b2c.IndentDetail;
import com.alvenia.b2c.R;
import com.alvenia.b2c.user.GoodCommend;
import com.alvenia.b2c.user.GoodCommend_item;
import com.alvenia.b2c.utils.Money;
import com.alvenia.b2c.utils.RegExProtype;
import com.alvenia.b2c.utils.Time_toMis;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表的适配器
 */
@SuppressLint("SimpleDateFormat")
public class IndentAdapter_ywc extends BaseAdapter {

	private String TAG = "IndentAdapter";
	private List<JSONObject> mList;
	private Context mContext;
	private String ysGood;
	private String dfSendGood;
	private String yfSendGood;
	private DisplayImageOptions mOptions;
	private AnimateFirstDisplayListener animListener;
	private LayoutInflater mInflater;
	private String pay;
	private String noPay;
	private String cancelOrder;
	private int TYPE_INDENT;
	private List<GoodCommend> myList=new ArrayList<GoodCommend>();
	/**
	 * The list is kept by reference, so later changes to it show only after notifyDataSetChanged
	 * or setData.
	 */
	public IndentAdapter_ywc(Context context, List<JSONObject> list) {
		this.mList = list;
		this.mContext = context;
		initParams();
	}

	/**
	 * Empty URIs and failed loads show the zanwu image, and loading shows loading. Images are
	 * cached in memory and on disk and decoded as RGB_565; one animListener is shared by every
	 * row.
	 */
	private void initParams() {
		mOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.zanwu)
				.showImageOnFail(R.mipmap.zanwu)
				.showImageOnLoading(R.mipmap.loading).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		animListener = new AnimateFirstDisplayListener();
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list yields an empty list view instead of failing.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids do not follow an order when setData changes the list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The first use inflates a row and stores a new holder as its tag. Reuse reads the holder
		// back from that tag, so the tag must be set before the row is handed back.
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.adapter_order_item,
					parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		JSONObject jsonObj = mList.get(position); // 获取每一条订单。
		int totleGoodNum = 0;
		List<GoodCommend_item> items = new ArrayList<GoodCommend_item>();
		try {
			// Each getString, getInt or getDouble throws JSONException when the key is missing or
			// of the wrong type, which jumps to the catch below with the row cleared.
			String orderstatus = jsonObj.getString("orderstatus");
			String ordersendstatus = jsonObj.getString("ordersendstatus");
			double orderprice = jsonObj.getDouble("orderprice");
			final int orderId = jsonObj.getInt("orderid");
			String orderisdel = jsonObj.getString("orderisdel");
			String createOrderTime = jsonObj.getString("createTime");

			final GoodCommend goodentity = new GoodCommend();//商品组
			//设置订单基本信息
			goodentity.setOrderstatus(orderstatus);
			goodentity.setOrdersendstatus(ordersendstatus);
			// The double price is stored as text; 12.5 becomes "12.5".
			goodentity.setOrderprice(orderprice + "");
			goodentity.setOrderid(orderId);
			goodentity.setOrderisdel(orderisdel);
			goodentity.setCreateOrderTime(createOrderTime);

			JSONArray orderCommodityList = jsonObj
					.getJSONArray("orderCommodityList");
			int goodsNum = orderCommodityList.length();
			// Drops the product views left by whatever order this reused row showed before, so
			// products do not pile up.
			viewHolder.ll_addContainLayout.removeAllViews();
	 
			List<GoodCommend_item> myItemList =new ArrayList<GoodCommend_item>();//每个订单几个商品
			// For each product, this copies the JSON fields into a GoodCommend_item and adds its
			// quantity to the total. It then inflates one product view showing the order time,
			// formatted price, name and type, and appends that view to the container.
			for (int i = 0; i < orderCommodityList.length(); i++) {
				GoodCommend_item item=new GoodCommend_item();
			    
				JSONObject objItem = (JSONObject) orderCommodityList.get(i);
				String picStr = objItem.getString("commoditypicture");
				String commodityprice = objItem.getString("commodityprice");
				String commoditytype = objItem.getString("commoditytype");
				String commodityname = objItem.getString("commodityname");
				int Num = objItem.getInt("commoditynum");
				int ordercommodityid=objItem.getInt("ordercommodityid");
				String evaluateState=objItem.getString("evaluateState");
				
				item.setPicStr(picStr);
				item.setCommodityId(ordercommodityid);
				item.setCommodityprice(commodityprice);
				item.setCommoditytype(commoditytype);
				item.setCommodityname(commodityname);
				item.setCommoditynum(Num+"");
				item.setEvaluateState(evaluateState);
		 
				myItemList.add(item);
				// Each pass sets the same list, so after the loop goodentity holds every product
				// of the order.
				goodentity.setGoodList(myItemList);
				// Two products with commoditynum 2 and 3 bring the total to 5.
				totleGoodNum = totleGoodNum + Num;

				// Inflated with a null parent, so the root's layout parameters from the XML are
				// dropped and addView below gives it the container's defaults.
				View view = mInflater.inflate(R.layout.view_dynindent_good,
						null);
				ImageView imageView = (ImageView) view
						.findViewById(R.id.iv_goond_indent);
				TextView goodPrice = (TextView) view
						.findViewById(R.id.tv_synPrice);
				TextView tv_goondSec = (TextView) view
						.findViewById(R.id.tv_goondSec);
				TextView tv_goodTime_order = (TextView) view
						.findViewById(R.id.tv_goodTime_order);
				final TextView tv_pro = (TextView) view.findViewById(R.id.tv_pro);
				tv_goodTime_order.setText(Time_toMis.getTime(createOrderTime));
				goodPrice.setText(mContext.getString(R.string.dollarMoney,Money.getDollery2(commodityprice)));
				tv_goondSec.setText(commodityname);
				tv_pro.setText(RegExProtype.getType(commoditytype));
				// An empty URL skips loading and leaves the freshly inflated image view as the
				// layout defines it.
				if (!picStr.equals("") && picStr != null) {
					ImageLoader.getInstance().displayImage(picStr, imageView,
							mOptions, animListener);
				}
				items.add(item);
				viewHolder.ll_addContainLayout.addView(view);
			}
			myList.add(goodentity);
			/**订单评论状态判断*/
			JSONArray array=jsonObj.getJSONArray("orderCommodityList");
			
			if(array!=null){//是否订单评论
	    		// Only the first product's evaluateState decides the button. An empty product
	    		// array makes getJSONObject(0) throw, which lands in the catch.
	    		JSONObject state=array.getJSONObject(0);
	    		String evaluateState=state.getString("evaluateState");
	    		// "0" and "1" leave the button clickable, while "2" disables it.
	    		if("0".equals(evaluateState)){//未评论
	    			
	    			viewHolder.tv_goTocomment.setText(mContext.getString(R.string.daipinglun));
	    			viewHolder.tv_goTocomment.setEnabled(true);
	    		}else if("1".equals(evaluateState)){//追加评论
	    			viewHolder.tv_goTocomment.setText(mContext.getString(R.string.zhuijiapinglun));
	    			viewHolder.tv_goTocomment.setEnabled(true);
	    		}else if("2".equals(evaluateState)){//已评论
	    			viewHolder.tv_goTocomment.setText(mContext.getString(R.string.yipinglun));
	    			viewHolder.tv_goTocomment.setEnabled(false);
	    		}
				
			}
			// 设置订单价格
			viewHolder.tv_indentPrice.setText(mContext.getString(R.string.dollar)+Money.getDollery(orderprice + ""));
			// Overwritten two lines below, so the row ends up showing the summed quantity (5 in
			// the example above), not the product count (2).
			viewHolder.tv_numIndent.setText(goodsNum + "");
			// The same status text is used whatever orderstatus holds.
			viewHolder.tv_dealStatus
					.setText(mContext.getString(R.string.jiaoyichenggong));
			viewHolder.tv_numIndent.setText((totleGoodNum + ""));

			// The final orderId is captured by this listener. Each bind replaces the listener, so
			// a reused row opens its current order.
			viewHolder.ll_addContainLayout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// 切换跳转页面
							Intent IndentDetail = new Intent(mContext,
									IndentDetail.class);
							Bundle bundle = new Bundle();
							bundle.putInt("orderId", orderId);
							// Sends a fixed detailState of 5 together with the order id.
							bundle.putInt("detailState", 5);
							IndentDetail.putExtras(bundle);
							mContext.startActivity(IndentDetail);
						}
					});

			// Hands the GoodCommend built above, with its product list, to GoodComment as a
			// Parcelable extra under "commentObject".
			viewHolder.tv_goTocomment.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent pLIntent=new Intent(mContext, GoodComment.class);
					pLIntent.putExtra("commentObject", (Parcelable) goodentity);
					mContext.startActivity(pLIntent);
				}
			});
		} catch (JSONException e) {
			// A missing or mistyped key stops binding here; the reused row is cleared so it shows
			// nothing of the order it held before.
			e.printStackTrace();
			viewHolder.ll_addContainLayout.removeAllViews();
			viewHolder.ll_addContainLayout.setOnClickListener(null);
			viewHolder.tv_goTocomment.setOnClickListener(null);
			viewHolder.tv_goTocomment.setEnabled(false);
			viewHolder.tv_indentPrice.setText("");
			viewHolder.tv_numIndent.setText("");
		}
		return convertView;
	}

	/**
	 * Replaces the list reference and asks the list view to redraw; null gives zero rows.
	 */
	public void setData(List<JSONObject> data) {
		this.mList = data;
		this.notifyDataSetChanged();
	}

	/**
	 * Keeps the row's five views so reuse skips lookups; ButterKnife fills the fields in the
	 * constructor.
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

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
