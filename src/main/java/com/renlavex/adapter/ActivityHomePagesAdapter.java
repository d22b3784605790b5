/*
 * Binds a list of activity JSON objects to rows showing a cover image, title, publish date,
 * address and sign-up count. Tapping the row's detail area starts an activity carrying that row's
 * activityid. Fields are read with optString and optLong, so a missing key gives a default instead
 * of throwing. The file also defines AnimateFirstDisplayListener, the fade-in listener the other
 * adapters reuse; its static list makes an image URI fade in only on its first completed load,
 * whichever adapter loads it.
 */
package com.renlavex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.alvenia.b2c.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHomePagesAdapter extends BaseAdapter {

	private List<JSONObject> mjson;
	private Context mContext;
	private DisplayImageOptions options;
	public ActivityHomePagesAdapter(List<JSONObject> json, Context context){
		mjson = json;
		mContext = context;
		// Missing or failed cover images fall back to zanwu_long instead of a head image.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.loading) // resource or drawable
				.showImageForEmptyUri(R.mipmap.zanwu_long) // resource or drawable
				.showImageOnFail(R.mipmap.zanwu_long) // resource or drawable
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
	private  ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ViewHolder();
			// Passing parent with attachToRoot false resolves the row root's layout params against
			// the list, while the list adds the view itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_homepages_item, parent, false);
			viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_adress = (TextView) convertView.findViewById(R.id.tv_adress);
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.tv_baomingnum = (TextView) convertView.findViewById(R.id.tv_baomingnum);
			viewHolder.xiangqing = (RelativeLayout) convertView.findViewById(R.id.rl_xiangqing);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		JSONObject object = mjson.get(position);
		try {
			//活动图
			String pic = object.optString("activityheadpic");
			String url = "http://images.example:8090/"+pic;
			ImageLoader.getInstance().displayImage(url, viewHolder.iv_img,options, animateFirstListener);
			//标题
			String activitytitle = object.optString("activitytitle");
			if (activitytitle.equals("null") || activitytitle == null){
				activitytitle="";
			}
			viewHolder.tv_title.setText(activitytitle);
			//发布时间
			long userbirthday = object.optLong("createtime");
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date d = new Date(userbirthday);
			String nowTime = format.format(d);
			viewHolder.tv_time.setText(nowTime+"发布");
			//活动地址
			String contactaddress = object.optString("contactaddress");
			if (contactaddress.equals("null") || contactaddress == null){
				contactaddress="";
			}
			viewHolder.tv_adress.setText(contactaddress);
			//报名人数
			String registnum = object.optString("registnum");
			// A "null" count becomes empty, so the label then shows only the "人已报名" suffix.
			if (registnum.equals("null") || registnum == null){
				registnum="";
			}
			viewHolder.tv_baomingnum.setText(registnum+"人已报名");
		} catch (Exception e) {
			// Missing or null keys fall back to defaults, so every field of a recycled row is
			// still set.
			e.printStackTrace();
		}
		// Reset on every bind so a recycled row opens its own activity; activityid is read with
		// getString at tap time, and a missing key only prints a trace.
		viewHolder.xiangqing.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					//获取活动id，跳转到活动详情页
					String sid = object.getString("activityid");
					Intent intent = new Intent();
					intent.putExtra("activityid", sid);
					mContext.startActivity(intent);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		return convertView;
	}
	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading; later loads of the
	 * same URI, including into recycled rows, appear without the fade.
	 */
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static, so one list serves every listener instance; the synchronized wrapper guards the
		 * individual contains and add calls.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A null bitmap skips both the animation and the record, so a later successful load of
			// that URI can still fade in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	 class ViewHolder{
		 ImageView iv_img; //活动图
		 TextView tv_time;//活动发布时间
		 TextView tv_adress;//活动地址
		 TextView tv_title;//活动标题
		 TextView tv_baomingnum;
		 RelativeLayout xiangqing;
	 }
}
