/*
 * List adapter for filtered auction items held as JSON objects; each row shows the commodity name,
 * spot price, bid count, picture and the time left until the auction ends. getView recycles rows
 * through a ButterKnife ViewHolder and fills them from the object's fields. The adapter registers
 * itself on the EventBus when constructed. An event tagged SendMessageabouttime stores a flag and
 * redraws the list, and while the flag is 1 every row shows the ended text whatever its end time.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.TimeTextView;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 条目筛选 竞拍
 *
 */
public class Adapter_Filter_auc extends BaseAdapter {
	private Context context;
	private List<JSONObject> mList;
	private DisplayImageOptions mOptions; // 图片显示配置对象
	private AnimateFirstDisplayListener animListener;
	/**
	 * Set only by SendMessageabouttime; the value 1 forces the ended text in every row.
	 */
	private String STOPTIMETAG;

	public Adapter_Filter_auc(Context mContext, List<JSONObject> mList) {
		this.context = mContext;
		this.mList = mList;
		EventBus.getDefault().register(this);
		mOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.zanwu_long)
				.showImageOnFail(R.mipmap.zanwu_long)
				.showImageOnLoading(R.mipmap.loading).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		animListener = new AnimateFirstDisplayListener();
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
		// Ids are just positions, so they change when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View view = convertView;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.adapter_filter_item, parent, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		JSONObject object = mList.get(position);
		// A missing field throws and stops binding the rest of this row; the row is then cleared
		// so a recycled row does not keep its old values.
		try {
			String commodityid = object.getString("commodityid");
			String commodityname = object.getString("commodityname");
			double spotprice = object.getDouble("spotprice");
			String num = object.getString("applynum");
			String pic = object.getString("commoditypicture");
			String endtime = object.getString("endtime");
			if (!"null".equals(endtime) && !"".equals(endtime)) {
				// endtime is in milliseconds, the same unit as System.currentTimeMillis, which it
				// is compared against.
				long endTime = Long.valueOf(endtime); //竞拍结束时间
				long currentTime = System.currentTimeMillis();
				if (currentTime >= endTime) {// 本机实时时间大于竞拍结束时间 已停拍
					viewHolder.tv_ctTime_filt.setText(context
							.getString(R.string.pm_yijieshu));
					viewHolder.timetextview_id.setVisibility(View.GONE);
				} else {
					long newtime = endTime - currentTime;
					long dayTime = 86400000;
					if (newtime >= dayTime) {// 大于一天 - 显示天数
						// Whole days are rounded up: 1.5 days left (129600000 ms) shows 2.
						int Day = ( int) Math.ceil((double) (endTime-currentTime)/dayTime);
						viewHolder.tv_ctTime_filt.setText(context.getString(R.string.julijieshu)
								+ Day + context.getString(R.string.tian));
						viewHolder.timetextview_id.setVisibility(View.GONE);
					} else {// <-24小时 - 进行时间转化
						viewHolder.timetextview_id.setVisibility(View.VISIBLE);
						if (newtime > 0) {
							//转成秒
							Date date = new Date();
							// Example: 3725000 ms left gives 3725 seconds, so hour 1, minute 2 and
							// second 5 are passed to the countdown view.
							long seconds = newtime / 1000;
							long day = seconds / (60 * 60 * 24);//天
							long hour = (seconds % (60 * 60 * 24))/3600 ; //小时
							long minute = (seconds % 3600 )/60;//分
							long second=seconds %60;//秒
							viewHolder.timetextview_id.setTime(String.valueOf(hour),String.valueOf(minute),String.valueOf(second));
							viewHolder.tv_ctTime_filt.setText(context.getString(R.string.julijieshujinseng));
						}
					}
				}
			} else {
				viewHolder.tv_ctTime_filt.setText("");
				viewHolder.timetextview_id.setVisibility(View.GONE);
			}
			// Checked after the time logic so that the ended flag overrides any countdown set
			// above.
			if (STOPTIMETAG != null && !"".equals(STOPTIMETAG) && STOPTIMETAG.equals("1")) {
				viewHolder.tv_ctTime_filt.setText(context
						.getString(R.string.pm_yijieshu));
				viewHolder.timetextview_id.setVisibility(View.GONE);
			}
			// A JSON null comes back from getString as the text null and is shown here as 0 bids.
			if (num == null || "null".equals(num)) {
				num = "0";
			}
			viewHolder.tv_applyNum.setText(num
					+ context.getString(R.string.pm_cichujia));
			viewHolder.tv_goodName_filter.setText(commodityname);
			// 保留多位小数，没有小数时不显示小数点
			DecimalFormat format = new DecimalFormat("###################.###########");
			// The pattern has no grouping separator, and digits past the eleventh fraction place
			// are rounded half-even.
			viewHolder.tv_synPrice.setText(context.getString(R.string.dollar)+format.format(spotprice));
			// The placeholder is set first so a recycled row does not show another item's picture
			// while its own loads.
			viewHolder.iv_goodPhoto_auc.setImageResource(R.mipmap.zanwu_long);
			if (!pic.equals("") && pic != null) {
				ImageLoader.getInstance().displayImage(pic, viewHolder.iv_goodPhoto_auc,
						mOptions, animListener);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			viewHolder.tv_goodName_filter.setText("");
			viewHolder.tv_synPrice.setText("");
			viewHolder.tv_applyNum.setText("");
			viewHolder.tv_ctTime_filt.setText("");
			viewHolder.timetextview_id.setVisibility(View.GONE);
			// Cancels any load still pending for this recycled ImageView so it cannot replace the
			// placeholder set next.
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.iv_goodPhoto_auc);
			viewHolder.iv_goodPhoto_auc.setImageResource(R.mipmap.zanwu_long);
		}
		return view;
	}

	@Subscriber(tag = "SendMessageabouttime")
	public void SendMessageabouttime(String stopTimeTag) {
		this.STOPTIMETAG = stopTimeTag;
		// Redraws the visible rows at once so the new flag takes effect without a new data set.
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		/**
		 * These fields are filled by the matching ViewBinder when the constructor calls
		 * ButterKnife.bind.
		 */
		@Bind(R.id.iv_goodPhoto_auc)
		ImageView iv_goodPhoto_auc;
		@Bind(R.id.tv_goodName_filter)
		TextView tv_goodName_filter;
		@Bind(R.id.tv_ctTime_filt)
		TextView tv_ctTime_filt;
		@Bind(R.id.tv_synPrice)
		TextView tv_synPrice;
		@Bind(R.id.tv_applyNum)
		TextView tv_applyNum;
		@Bind(R.id.timetextview_id)
		TimeTextView timetextview_id;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
