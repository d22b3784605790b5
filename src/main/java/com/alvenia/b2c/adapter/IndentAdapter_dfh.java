/*
 * Turns a list of order JSON objects into list rows showing the order's goods, total price, total
 * quantity and a fixed status label. getView reuses row views through a ViewHolder kept in the
 * view tag and filled by ButterKnife. It then inflates one goods sub-view per entry of
 * orderCommodityList into the holder's container. Tapping that container starts IndentDetail for
 * the order. setData swaps in a new list and asks the list to redraw.
 */
package com.alvenia.b2c.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.Money;
import com.alvenia.b2c.utils.RegExProtype;
import com.alvenia.b2c.utils.Time_toMis;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class IndentAdapter_dfh extends BaseAdapter {
	private String TAG="IndentAdapter";
	/**
	 * May be null, which getCount reports as zero rows; setData replaces it wholesale.
	 */
	private List<JSONObject> mList;
	private LayoutInflater mInflater;
	private DisplayImageOptions mOptions;
	private AnimateFirstDisplayListener animListener;
	private Context mContext;

	private int TYPE_INDENT;

	private String  yfSendGood,dfSendGood,noPay,pay,cancelOrder,ysGood;
	public IndentAdapter_dfh(Context context, List<JSONObject> list) {
		this.mList=list;
		this.mContext=context;
		initParams();
	}

	private void initParams() {
		// Shared by every goods image: an empty URI or a failed load shows zanwu, and loading
		// shows the loading image. Results are cached in memory and on disk, and RGB_565 decoding
		// uses 2 bytes per pixel instead of 4.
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
		// A new row is inflated and tagged with its holder only when no recycled view is offered;
		// a recycled view brings back the holder created with it.
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.adapter_order_item, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		JSONObject object = mList.get(position);
		try {


			int totleGoodNum=0;
			// A missing key throws JSONException, and the rest of the bind is skipped. The goods
			// and click listener of a recycled row are cleared first, so it never keeps those of
			// the order it showed before.
			viewHolder.ll_addContainLayout.removeAllViews();
			viewHolder.ll_addContainLayout.setOnClickListener(null);
			int orderstatus = object.getInt("orderstatus");
			int ordersendstatus = object.getInt("ordersendstatus");
			double orderPrice = object.getDouble("orderprice");
			final int orderId=object.getInt("orderid");
			int orderisdel = object.getInt("orderisdel");
			String createOrderTime = object.getString("createTime");


			JSONArray orderCommodityList = object
					.getJSONArray("orderCommodityList");
			int goodsNum = orderCommodityList.length();

			viewHolder.ll_addContainLayout.removeAllViews();

			// Each goods line adds its commoditynum to the running total, e.g. lines with
			// quantities 2 and 3 give 5.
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


				goodPrice.setText(mContext.getString(
						R.string.dollarMoney,
						Money.getDollery2(commodityprice)));
				tv_goondSec.setText(commodityname);
				viewHolder.tv_numIndent.setText(totleGoodNum+"");
				// Every goods line shows the order's createTime as converted by
				// Time_toMis.getTime, not a time of its own.
				tv_goodTime_order.setText(Time_toMis.getTime(createOrderTime));
				tv_pro.setText(RegExProtype.getType(commoditytype));
				// Only a non-empty picture URL goes to the image loader; otherwise the ImageView
				// keeps what the freshly inflated layout shows.
				if (!picStr.equals("") && picStr != null) {
					ImageLoader.getInstance().displayImage(picStr,
							imageView, mOptions, animListener);
				}

				viewHolder.ll_addContainLayout.addView(view);

			}


			// The total is the dollar string followed by Money.getDollery applied to orderprice as
			// text, e.g. 12.5 becomes "12.5" before formatting.
			viewHolder.tv_indentPrice.setText(mContext.getString(R.string.dollar)+Money.getDollery(orderPrice+""));
			viewHolder.tv_numIndent.setText(goodsNum+"");
			viewHolder.tv_dealStatus.setText(mContext.getString(R.string.indent_dfh));
			viewHolder.tv_goTocomment.setText(mContext.getString(R.string.indent_dfh));

			// This is the count left on screen: the summed commoditynum, e.g. 5 for quantities 2
			// and 3, rather than the goodsNum line count.
			viewHolder.tv_numIndent.setText(totleGoodNum+"");

			// Replaces the null listener set at the start of the bind, so a tap opens the order
			// this row now shows.
			viewHolder.ll_addContainLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent IndentDetail = new Intent(mContext , com.alvenia.b2c.IndentDetail.class);
					IndentDetail.putExtra("orderId",orderId);

					// IndentDetail receives detailState 3 along with orderId; IndentAdapter_dfk
					// passes 2 instead.
					IndentDetail.putExtra("detailState",3);

					mContext.startActivity(IndentDetail);

				}
			});


		} catch (JSONException e) {
			// The row is still returned, keeping whatever was set before the failing key.
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Fields stay non-private because the binder class assigns them directly.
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
	}

	/**
	 * Replaces the list reference, possibly with null, and triggers a rebind of the visible rows.
	 */
	public void setData(List<JSONObject> data) {
		this.mList = data;
		notifyDataSetChanged();

	}
}
