/*
 * Shows the goods of one order as rows with a picture, a name, a dollar price and a time shared by
 * every row; some rows open the product detail screen. LoadData sets the items and one time
 * string, then notifies the list. getView fully rebinds each recycled row and uses the item's
 * margin to decide whether the row is tappable. A tap starts ProductInfoActivity and then posts a
 * "Finish" event through EventBus.
 */
package com.alvenia.b2c.adapter;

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
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.user.GoodCommend_item;
import com.alvenia.b2c.utils.Money;
import com.alvenia.b2c.utils.Time_toMis;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SynIndentGoodAdapter extends BaseAdapter {
	private List<GoodCommend_item> commlist;
	private Context mContext;
	private LayoutInflater mInflater;
	private DisplayImageOptions mOptions;
	private AnimateFirstDisplayListener animListener;
	/**
	 * One time value for the whole list, not one per item; LoadData sets it along with the items.
	 */
	private String Time;
	public SynIndentGoodAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// RGB_565 stores 2 bytes per pixel with no alpha, half the memory of ARGB_8888, in
		// exchange for no transparency.
		mOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.zanwu_long)
				.showImageOnFail(R.mipmap.zanwu_long)
				.showImageOnLoading(R.mipmap.loading).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		animListener = new AnimateFirstDisplayListener();
	}

	public void LoadData(List<GoodCommend_item> goodCommend_itemList,String Time) {
		this.commlist = goodCommend_itemList;
		this.Time=Time;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return commlist == null ? 0 : commlist.size();
	}

	@Override
	public Object getItem(int position) {
		return commlist.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Passing the parent with false lets the row take layout params from the parent while
			// leaving the ListView to add it.
			convertView = mInflater.inflate(R.layout.adapter_nestview, parent,false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Resets the placeholder first so a recycled row whose new item has no picture drops the
		// old one.
		viewHolder.iv_goods_orderDet
				.setImageResource(R.mipmap.zanwu_long);
		String picStr = commlist.get(position).getPicStr();
		// The picture is loaded only when picStr is not empty, not null and not the text "null";
		// the "".equals test comes first and is null-safe.
		if (!"".equals(picStr)&&picStr!=null&&!"null".equals(picStr)) {
			ImageLoader.getInstance().displayImage(picStr,
					viewHolder.iv_goods_orderDet, mOptions, animListener);
		}
		String name = commlist.get(position).getCommodityname();
		// A null name clears the label's text.
		if (name!=null) {
			viewHolder.iv_goodName_orderDet.setText(name);
		} else {
			viewHolder.iv_goodName_orderDet.setText("");
		}
		// A price runs through Money.getDollery2 and is formatted into the dollarMoney string
		// resource; a null price clears the label so a recycled row shows no stale price.
		String commodityprice = commlist.get(position).getCommodityprice();
		if (commodityprice!=null) {
			viewHolder.iv_goodsPrice_orderDet.setText(mContext.getString(R.string.dollarMoney, Money.getDollery2(commodityprice)));
		} else {
			viewHolder.iv_goodsPrice_orderDet.setText("");
		}
		// The same converted time, from Time_toMis.MisToGetTime, is written to every row.
		if (Time != null) {
			viewHolder.iv_goods_orderTiemDet
					.setText(Time_toMis.MisToGetTime(Time));
		}
		// The click listener is attached only when margin is null, "null" or empty. Other rows get
		// any earlier listener removed.
		if(commlist.get(position).getMargin()==null|| "null".equals(commlist.get(position).getMargin()) ||"".equals(commlist.get(position).getMargin())){
		viewHolder.ll_parent
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is captured at bind time, and a new listener is installed
						// on each bind, so the id read here belongs to the item the row currently
						// shows.
						int commodityId = commlist
								.get(position).getCommodityId();
						if (!"null".equals("" + commodityId)
								&& "" + commodityId != null) {
							Intent intent = new Intent(mContext,
									ProductInfoActivity.class);
							intent.putExtra("commodityid", ""
									+ commodityId);
							mContext.startActivity(intent);
							// Posted after the detail screen starts, so any subscriber registered
							// under the "Finish" tag reacts after the navigation begins.
							EventBus.getDefault().post("Finish","Finish");
						}
					}
				});
		} else {
			viewHolder.ll_parent.setOnClickListener(null);
		}
		return convertView;
	}

	/**
	 * Filled through the generated SynIndentGoodAdapter$ViewHolder$$ViewBinder when
	 * ButterKnife.bind runs in the constructor.
	 */
	class ViewHolder {


		@Bind(R.id.iv_goods_orderDet)
		ImageView iv_goods_orderDet;
		@Bind(R.id.iv_goodName_orderDet)
		TextView iv_goodName_orderDet;
		@Bind(R.id.iv_goodsPrice_orderDet)
		TextView iv_goodsPrice_orderDet;
		@Bind(R.id.iv_goods_orderTiemDet)
		TextView iv_goods_orderTiemDet;
		@Bind(R.id.ll_parent)
		LinearLayout ll_parent;
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
