/*
 * Binds a list of user JSON objects to rows that show a round avatar and a nickname, reusing row
 * views through a ViewHolder tag. Avatars load through the shared ImageLoader, with head_default
 * for an empty or failed URI. They fade in through the static URI list of
 * ActivityHomePagesAdapter.AnimateFirstDisplayListener, so an image already shown by another
 * adapter appears without the fade.
 */
package com.renlavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavex.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySignUpPeopleAdapter extends BaseAdapter {
	private List<JSONObject> mjson;
	private Context mContext;
	private DisplayImageOptions options;
	public ActivitySignUpPeopleAdapter(List<JSONObject> json, Context context){
		mjson = json;
		mContext = context;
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
	private  ImageLoadingListener animateFirstListener = new ActivityHomePagesAdapter.AnimateFirstDisplayListener();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new ViewHolder();

			convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_signuppeople_item, null);

			viewHolder.iv_icon = (RoundImageView) convertView.findViewById(R.id.iv_icon);
			viewHolder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);

			// The holder is stored as the tag so a recycled row reaches its views through the else
			// branch without new lookups.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		JSONObject object = mjson.get(position);
		try {
			// optString does not throw, so the avatar is requested even for a row without a
			// userpic key; only the usernick read can reach the catch.
			String pic = object.optString("userpic");
			String url ="http://images.example:8090/"+pic;
			ImageLoader.getInstance().displayImage(url, viewHolder.iv_icon,options, animateFirstListener);

			String usernick = object.getString("usernick");
			// The text "null" is blanked so the row shows no name instead of that word.
			if (usernick.equals("null") || usernick == null){
				usernick="";
			}
			viewHolder.tv_username.setText(usernick);

		} catch (JSONException e) {
			// A missing usernick keeps the recycled row's old value.
			e.printStackTrace();
		}

		return convertView;
	}


	class ViewHolder{
		RoundImageView iv_icon;
		TextView tv_username;
	}
}
