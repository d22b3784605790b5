/*
 * Binds a list of comment JSON objects to list rows. Each row shows an avatar fetched by the
 * shared ImageLoader, a nickname, a relative time from getDateDiff, the comment text and, when the
 * comment quotes another user, a reply block. Row views are recycled through a ViewHolder kept in
 * the view's tag, so each bind has to set or hide every field again. Avatar fade-in uses
 * ActivityHomePagesAdapter's listener, whose static list of already-shown URIs is shared with the
 * other adapters that use it.
 */
package com.renlavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavex.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.R;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCommentsPagesAdapter extends BaseAdapter  {
	/**
	 * Milliseconds per unit for getDateDiff; month is a flat 30 days, which is 2,592,000,000 ms.
	 */
	long minute = 1000 * 60;
	long hour = minute * 60;
	long day = hour * 24;
	long halfamonth = day * 15;
	long month = day * 30;
	private List<JSONObject> mjson;
	private Context mContext;
	private DisplayImageOptions options;

	public ActivityCommentsPagesAdapter(List<JSONObject> json ,Context context){
		mjson = json;
		mContext = context;
		// Avatars show a loading image while fetching and the default head image for an empty or
		// failed URI, and are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.loading) // resource or drawable
				.showImageForEmptyUri(R.mipmap.head_default) // resource or drawable
				.showImageOnFail(R.mipmap.head_default) // resource or drawable
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true) // default
				.build();
	}
	@Override
	public int getCount() {
		return mjson == null ? 0 :mjson.size();

	}

	@Override
	public Object getItem(int position) {
		return mjson.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	private ImageLoadingListener animateFirstListener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_details_item, null);
			viewHolder.comment_user_header = (RoundImageView) convertView.findViewById(R.id.comment_user_header);//头像
			viewHolder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);//用户昵称
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);//时间
			viewHolder.tv_neirong = (TextView) convertView.findViewById(R.id.tv_neirong);//评论内容
			viewHolder.tvType = (TextView) convertView.findViewById(R.id.tvType);//回复
			viewHolder.tv_huifuname = (TextView) convertView.findViewById(R.id.tv_huifuname);//被回复的用户昵称
			viewHolder.tv_huifuneirong = (TextView) convertView.findViewById(R.id.tv_huifuneirong);//被回复的内容
			viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.linear);

			// Storing the holder as the tag lets a recycled convertView skip the findViewById
			// lookups in the else branch.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		JSONObject object = mjson.get(position);
		// getString and getLong throw JSONException on an absent key, which jumps to the catch and
		// leaves the later fields of a recycled row as they were.
		try {
			//头像
			String pic = object.getString("userpic");
			String url1 ="http://images.example:8090/"+pic;
			ImageLoader.getInstance().displayImage(url1, viewHolder.comment_user_header,options, animateFirstListener);
			//用户名昵称
			usernick = object.getString("usernick");
			if (usernick.equals("null") || usernick == null){
				usernick="";
			}
			viewHolder.tv_username.setText(usernick);
			//评论的时间
			long creattime = object.getLong("createtime");
			viewHolder.tv_time.setText(getDateDiff(creattime));
			//评论的内容
			String commentcontent = object.getString("commentcontent");
			if (commentcontent.equals("null") || commentcontent == null){
				commentcontent="";
			}
			viewHolder.tv_neirong.setText(commentcontent);

			String pusername = object.getString("pusername");//这里判断如果是有用户名昵称，就显示回复
			// GONE in the else branch is needed because a recycled row may still be VISIBLE from
			// an earlier comment that had a reply.
			if(!pusername.equals("null") && pusername != null){
				viewHolder.linear.setVisibility(View.VISIBLE);
				viewHolder.tv_huifuname.setText("//@"+pusername+": ");
				//回复的内容
				String pcontent = object.getString("pcontent");
				if (pcontent.equals("null") || pcontent == null){
					pcontent="";
				}
				viewHolder.tv_huifuneirong.setText(pcontent);
			}else {
				viewHolder.linear.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			// Hiding the block here keeps a reply quote from another comment off this row.
			viewHolder.linear.setVisibility(View.GONE);
			e.printStackTrace();
		}
		viewHolder.tvType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					String usernick = object.getString("usernick");
					String pid = object.getString("commentid");

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		return convertView;
	}
	/**
	 * Written on each bind that reaches that step, so it holds the nickname of the most recently
	 * bound row.
	 */
	private String usernick;
	/**
	 * 格式化时间
	 */
	private String getDateDiff(long dateTimeStamp) {
		// Picks the largest unit whose count is at least one, using integer division of the
		// elapsed milliseconds. For 10 days, monthC is 0 and weekC is 1, giving "1周前". For 90
		// minutes, hourC is 1, giving "1小时前". Under one minute, or for a timestamp later than now,
		// every count is below 1 and the result is "刚刚发表".
		String result = "";
		long currentTime = new Date().getTime();
		long diffValue = currentTime-dateTimeStamp;
		long monthC = diffValue / month;
		long weekC = diffValue / (7 * day);
		long dayC = diffValue / day;
		long hourC = diffValue / hour;
		long minuteC = diffValue / minute;
		if(monthC >= 1){
			result = "" + (int)monthC + "个月前";
		}
		else if(weekC >= 1){
			result = "" + (int)weekC + "周前";
		}
		else if(dayC >= 1){
			result = "" + (int)dayC + "天前";
		}
		else if(hourC >= 1){
			result = "" + (int)hourC + "小时前";
		}
		else if(minuteC >= 1){
			result = "" + (int)minuteC + "分钟前";
		}else{
			result = "刚刚发表";
		}
		return result;
	}

	class ViewHolder{
		RoundImageView comment_user_header;//头像
		TextView tv_username,tv_time,tv_neirong,tvType,tv_huifuname,tv_huifuneirong;
		LinearLayout linear;
	}
}
