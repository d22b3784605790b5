/*
 * Shows ads as image pages in a ViewPager, one ImageView per ad, loaded through the shared
 * ImageLoader with cached, RGB_565 options. getView reuses a passed-in view when one is given,
 * loads the ad's picture, and sets a click that opens a screen chosen by the ad's type. getCount
 * sets the page count and treats a null list as empty.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlavex.modle.AdModle_aus;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.RecyclingPagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.GGInfoMessageActivity;
import com.alvenia.b2c.Productinfo.BrowseActivity;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.setting.Activity_AuctionDetail;

import java.util.List;

public class MyPagerAdapter extends RecyclingPagerAdapter{

	private LayoutInflater inflater;
	private List<AdModle_aus> ads;
	private Context context;
	private DisplayImageOptions options;
	private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();
	private ViewPager viewPager;
	public MyPagerAdapter(Context context,List<AdModle_aus> ads,ViewPager viewPager) {
		this.context = context;
		this.ads = ads;
		inflater = LayoutInflater.from(context);
		this.viewPager=viewPager;
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.mipmap.zanwu)
		.showImageOnFail(R.mipmap.zanwu)
		.showImageOnLoading(R.mipmap.loading)
		.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		ImageView image = null;
		if (convertView == null) {
			// The root of item_viewpager must be an ImageView, since both branches cast to it.
			image = (ImageView) inflater.inflate(R.layout.item_viewpager, container ,false);
		} else {
			image = (ImageView) convertView;
		}
		
		AdModle_aus adModle = ads.get(position);
		String adpicture = adModle.getAdpicture();
		// The literal text "null" counts as missing. A missing picture shows the empty-uri image.
		if(!TextUtils.isEmpty(adpicture)&&!"null".equals(adpicture)){
			ImageLoader.getInstance().displayImage(adpicture, image, options, animListener);
		}else{
			// Loading a null URI still goes through the loader, so a reused view drops the picture
			// of the ad it showed before.
			ImageLoader.getInstance().displayImage(null, image, options, animListener);
		}
		
		// A new listener per call replaces the one on a reused view, so clicks act on the page's
		// current position.
		image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The ad is read again from the list at click time, not taken from the binding
				// above.
				AdModle_aus adModle = ads.get(position);
				String adurl = adModle.getAdurl();
				String commodityid = adModle.getCommunityid();//故事id或商品id
				String typeid = adModle.getAdtype();
				if("0".equals(typeid)){//跳转至商品详情,typeid是产品:1是拍卖：2是故事
					context.startActivity(new Intent(context,ProductInfoActivity.class).putExtra("commodityid", commodityid));
				}else if("1".equals(typeid)){
					context.startActivity(new Intent(context, Activity_AuctionDetail.class).putExtra("commodityid", commodityid));
				}else if("2".equals(typeid)){
					// Type "2" sends the id as "niceId", while types "0" and "1" send it as
					// "commodityid".
					context.startActivity(new Intent(context, GGInfoMessageActivity.class).putExtra("niceId", commodityid));
				}else{//跳转至banner链接
					// Any other type, including null, opens the ad's URL in BrowseActivity.
					context.startActivity(new Intent(context, BrowseActivity.class).putExtra("adurl", adurl));			
				}
			}
		});
		return image;
	}

	@Override
	public int getCount() {
		// A null ad list gives zero pages.
		return ads == null ? 0 : ads.size();
	}

	
}
