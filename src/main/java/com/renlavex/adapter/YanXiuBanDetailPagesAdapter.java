/*
 * Binds comment JSON objects to rows of the activity_details_item layout for the study item whose
 * id, sid, is given to the constructor. Each row reuses a ViewHolder from the view tag. It loads
 * the commenter's avatar through ImageLoader, then shows the name, an age label from getDateDiff
 * and the comment text. A quoted parent comment is shown only when one exists. Tapping the tvType
 * view starts an activity with the comment id, the nickname and sid as extras.
 */
package com.renlavex.adapter;

import android.content.Context;
import android.content.Intent;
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

public class YanXiuBanDetailPagesAdapter extends BaseAdapter {
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();
	/**
	 * Millisecond durations that getDateDiff divides by. A month counts as 30 days.
	 */
	long minute = 1000 * 60;
	long hour = minute * 60;
	long day = hour * 24;
	long halfamonth = day * 15;
	long month = day * 30;
	private List<JSONObject> mjson;
	private Context mContext;
	/**
	 * Passed along unchanged as the studyId extra on each tap.
	 */
	private String sid;
	public YanXiuBanDetailPagesAdapter(List<JSONObject> json, Context context,String sid) {
		mjson=json;
		mContext=context;
		this.sid=sid;
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.loading) //显示图片的时候使用的默认图片
				.showImageForEmptyUri(R.mipmap.head_default)// 运行空白时默认显示的图片
				.showImageOnFail(R.mipmap.head_default)
				// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.build();
		// 构建完成
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		return mjson != null ? mjson.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mjson.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are inflated and looked up only for new rows. Recycled rows reuse the holder
		// stored in the tag.
		if (convertView==null) {
			viewHolder=new ViewHolder();
			convertView= LayoutInflater.from(mContext).inflate(R.layout.activity_details_item,null);
			viewHolder.comment_user_header=(RoundImageView) convertView.findViewById(R.id.comment_user_header);
			viewHolder.tv_username=(TextView) convertView.findViewById(R.id.tv_username);
			viewHolder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_neirong=(TextView) convertView.findViewById(R.id.tv_neirong);
			viewHolder.tvType=(TextView) convertView.findViewById(R.id.tvType);
			viewHolder.tv_huifuname=(TextView) convertView.findViewById(R.id.tv_huifuname);
			viewHolder.tv_huifuneirong=(TextView) convertView.findViewById(R.id.tv_huifuneirong);
			viewHolder.linear=(LinearLayout) convertView.findViewById(R.id.linear);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		final JSONObject object=mjson.get(position);
		try {
			// A missing key throws JSONException. The catch then hides the reply block and skips
			// the remaining fields.
			String pic = object.getString("userpic");
			// The path from the JSON is prefixed with the image host to form the avatar URL.
			pic = "http://images.example:8090/" + pic;
			ImageLoader.getInstance().displayImage(pic,viewHolder.comment_user_header, options,
					animateFirstListener);
			String usernick = object.getString("usernick");
			// A JSON null arrives as the text null and is shown as an empty name.
			if (usernick.equals("null") || usernick == null) {
				usernick = "";
			}
			viewHolder.tv_username.setText(usernick);
			// createtime is read as a millisecond stamp and turned into an age label.
			viewHolder.tv_time.setText(getDateDiff(object.getLong("createtime")));
			String commentcontent = object.getString("commentcontent");
			if (commentcontent.equals("null")|| commentcontent==null) {
				commentcontent="";
			}
			viewHolder.tv_neirong.setText(commentcontent);
			String pusername = object.getString("parentusernick");
			// The reply block is shown only when a parent nickname exists. Otherwise it is hidden
			// explicitly, since a recycled row may still show one.
			if (!pusername.equals("null") && (pusername != null)) {
				viewHolder.linear.setVisibility(View.VISIBLE);
				viewHolder.tv_huifuname.setText("//@" + pusername + ": ");
				String pcontent = object.getString("parentcommentcontent");
				if (pcontent.equals("null") || pcontent == null) {
					pcontent = "";
				}
				viewHolder.tv_huifuneirong.setText(pcontent);
			} else {
				viewHolder.linear.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			viewHolder.linear.setVisibility(View.GONE);
			e.printStackTrace();
		}
		// The listener is replaced on each bind, so it captures the object of the row currently
		// shown.
		viewHolder.tvType.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The ids are read at tap time. A missing key is only logged, and no activity
					// is started.
					String pid = object.getString("commentid");
					String usernick = object.getString("usernick");
					Intent intent=new Intent();
					intent.putExtra("comment", "comment");
					intent.putExtra("usernick", usernick);
					intent.putExtra("pid", pid);
					intent.putExtra("studyId", sid);
					mContext.startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}
	class ViewHolder{
		RoundImageView comment_user_header;
		TextView tv_username,tv_time,tv_neirong,tvType,tv_huifuname,tv_huifuneirong;
		LinearLayout linear;
	}
	/**
	 * Divides the age by each unit and returns the first count that is at least one, from months
	 * down to minutes. Example: an age of 5 hours 30 minutes gives dayC 0 and hourC 5, so the
	 * label is 5 hours.
	 */
	private String getDateDiff(long dateTimeStamp) {
		String result = "";
		long now = new Date().getTime();

		long diffValue = 0;
		diffValue = now - dateTimeStamp;
		long monthC = diffValue / month;
		long weekC = diffValue / (7 * day);
		long dayC = diffValue / (day);
		long hourC = diffValue / (hour);
		long minC = diffValue / (minute);

		if (monthC >= 1) {
			result = ((int) monthC) + "个月前";
		}
		else if (weekC >= 1) {
			result = ((int) weekC) + "周前";
		} else if (dayC >= 1) {
			result = ((int) dayC) + "天前";
		} else if (hourC >= 1) {
			result = ((int) hourC) + "小时前";
		} else if (minC >= 1) {
			result = ((int) minC) + "分钟前";
		} else
			result = "刚刚发表";
		return result;
	}
	
}
