/*
 * Lists bids, one JSONObject per row, showing a rank for the top three, the amount, the bid time
 * and a masked bidder nickname. The list is given at construction and read directly. getView reads
 * each row's keys and writes the views, reusing rows through a ViewHolder kept in the view's tag.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.Money;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出价排行榜的适配器
 * 
 */
public class RankAdapter extends BaseAdapter {

	public Context mContext;
	private List<JSONObject> mRankObject;
	/**
	 * One formatter shared by all rows, with pattern yyyy-MM-dd HH:mm in the default time zone.
	 */
	private SimpleDateFormat mFormat;
	private String strRmb = "¥";
	private String strMY = "$";
	private String strElipze = "***";
	/**
	 * Rank words for positions 0 to 2; getView indexes the array only for those positions.
	 */
	private String[] strings = { "一", "二", "三" };

	public RankAdapter(Context mContext, List<JSONObject> mRankObject) {
		this.mContext = mContext;
		this.mRankObject = mRankObject;
		mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	}

	class ViewHolder {
		@Bind(R.id.tv_rank_auc)
		TextView tv_rank_auc;
		@Bind(R.id.tv_rankTime_auc)
		TextView tv_rankTime_auc;
		@Bind(R.id.tv_rankMoney)
		TextView tv_rankMoney;
		@Bind(R.id.tv_rankPhone)
		TextView tv_rankPhone;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public int getCount() {
		return mRankObject == null ? 0 : mRankObject.size();
	}

	@Override
	public Object getItem(int position) {
		return mRankObject.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_rank_item, parent,false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonObject = mRankObject.get(position);

		try {
			String money = jsonObject.getString("bidmoney");
			String bidtime = jsonObject.getString("bidtime");
			// Example for the trim below: "abcd" keeps "d", and an empty nickname stays empty
			// because the start index is clamped to 0.
			String userName = jsonObject.getString("userNick");
			// 只保留昵称的最后一个字
			userName = userName.substring(Math.max(0, userName.length()-1), userName.length());
			// Rows past the third hide the rank with INVISIBLE, which keeps its space; the else
			// branch makes it visible again for reused rows.
			if(position > 2){
				viewHolder.tv_rank_auc.setVisibility(View.INVISIBLE);
			}else{
				viewHolder.tv_rank_auc.setVisibility(View.VISIBLE);
				viewHolder.tv_rank_auc.setText("第"+strings[position]+"名");
			}
			// The amount goes through Money.getDollery2 and then into the R.string.dollarMoney
			// format.
			Double dollery = Money.getDollery2(money);
			viewHolder.tv_rankMoney.setText(mContext.getString(R.string.dollarMoney,dollery));
			// The literal text "null" means no time; any other value is parsed as epoch
			// milliseconds.
			if (!bidtime.equals("null")) {
				long bidTime = Long.parseLong(bidtime);
				viewHolder.tv_rankTime_auc.setText(mFormat
						.format(new Date(bidTime)));
			} else {
				viewHolder.tv_rankTime_auc.setText("");
			}
			// Shows strElipze followed by the last character, e.g. "***d", inside the
			// R.string.chujia format.
			viewHolder.tv_rankPhone.setText(mContext.getString(R.string.chujia,strElipze+userName));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
