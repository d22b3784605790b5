/*
 * Pager adapter that shows one image per JSON object, read from its picisurl key, and opens a
 * full-screen image browser when a page is tapped. getView recycles page views through a
 * ViewHolder and loads each URL with the shared ImageLoader. onClick rebuilds the list of URLs,
 * dropping the first and last entries when there are at least three. It then works out the tapped
 * image's index in that list and hands the list and index to ImageBrowSerActivity through its
 * static fields before starting it.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.RecyclingPagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.ImageBrowSerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞拍商品详情图片轮播
 *
 */
public class Adapter_DetailGoods_auc extends RecyclingPagerAdapter implements View.OnClickListener {
	private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();
	private Context context;
	private List<JSONObject> ads;
	private LayoutInflater inflater;
	private DisplayImageOptions options;

	private ViewPager viewPager;
	private List<String> list;

	public Adapter_DetailGoods_auc(Context mContext, List<JSONObject> ads) {
		this.context = mContext;
		this.ads = ads;
		inflater = LayoutInflater.from(context);
		list = new ArrayList<String>();
		// Empty or failed URLs show the long no-image drawable, and loaded images are cached in
		// memory and on disk.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.mipmap.zanwu_long)
				.showImageOnFail(R.mipmap.zanwu_long)
				.showImageOnLoading(R.mipmap.loading_long).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).build();
	}

	@Override
	public int getCount() {
		return ads == null ? 0 : ads.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder viewHolder;
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.clipviewpager_item, container, false);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		JSONObject adModle = ads.get(position);
		String adpicture = null;
		try {
			adpicture = adModle.getString("picisurl");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reset first so a recycled page does not show its previous image while the new one loads.
		viewHolder.image.setImageResource(R.mipmap.loading);
		// getString throws when picisurl is absent, leaving adpicture null; both that case and the
		// text null fall back to the no-image drawable.
		if (!TextUtils.isEmpty(adpicture) && !"null".equals(adpicture)) {
			ImageLoader.getInstance().displayImage(adpicture,
					viewHolder.image, options, animListener);
		} else {
			viewHolder.image.setImageResource(R.mipmap.zanwu_long);
		}
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		// The tapped page is the shown one; the head padding page is dropped below.
		int current = ((ViewPager) view.getParent()).getCurrentItem();
		int pos = 0;
		list.clear();
		// 去除头尾多余添加图片
		int head = ads.size() >= 3 ? 1 : 0;
		// Example: with five entries head is 1, so i runs from 1 to 3 and list holds three URLs,
		// and a current item of 2 gives pos 1. With two entries nothing is dropped.
		for (int i = head; i < ads.size() - head; i++) {
			if (i == current) {
				pos = list.size();
			}
			try {
				String obj = ads.get(i).getString("picisurl");
				list.add(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Clamped into range. When current was a dropped entry, pos stays 0; when list is empty,
		// min gives -1 and max raises it to 0.
		ImageBrowSerActivity.position = Math.max(0, Math.min(pos, list.size() - 1));
		if (list.size() > 0 && list != null) {
			// Replaced only when URLs were found, so an empty result leaves the browser's previous
			// list in place.
			ImageBrowSerActivity.mList = list;
		}
		// 启动大图显示的界面
		context.startActivity(new Intent(context, ImageBrowSerActivity.class)
				.putExtra("PM", "PM"));
	}

	static class ViewHolder {
		ImageView image;
		View v;

		public ViewHolder(View v) {
			this.v = v;
			image = (ImageView) v.findViewById(R.id.viewpager_item_img);
		}
	}
}
