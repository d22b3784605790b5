/*
 * Feeds advertisement pages (AdModle) to a recycling pager; each page shows the ad's picture and
 * opens a screen chosen by the ad's type when tapped. loadData replaces the list and notifies the
 * pager. getView stores the current ad in the page's ViewHolder, so the single onClick, which
 * receives only the view, can read the ad back from the view's tag. The image options and listener
 * are static, so each new adapter overwrites those used by every instance.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlavex.modle.AdModle;
import com.renlavex.utils.AnimateFirstDisplayListener;
import com.renlavex.widget.RecyclingPagerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alvenia.b2c.GGInfoMessageActivity;
import com.alvenia.b2c.Productinfo.BrowseActivity;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.setting.Activity_AuctionDetail;

import java.util.List;

public class ShouyeViewPagerAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

	
	private int width=0;
	private int height=0;
	Context context;
	/**
	 * Both static fields are rebuilt by every constructor call; memory caching is off here, while
	 * disk caching is on.
	 */
	private static DisplayImageOptions options;
	private static ImageLoadingListener animateFirstListener;
	List<AdModle> ads;
	public ShouyeViewPagerAdapter(Context context) {
		this.context=context;
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.mipmap.loading_long) 	// 设置下载的图片显示
		.showImageForEmptyUri(R.mipmap.zanwu_long)// 设置图片Uri为空或是错误的时候显
		.showImageOnFail(R.mipmap.zanwu_long) 		// 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
		.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.build();

		animateFirstListener = new AnimateFirstDisplayListener();
	}
	public void loadViewWH(int width,int height){
		this.width=width;
		this.height=height;
	}
	/**
	 * Keeps the caller's list by reference and triggers a redraw of the pages.
	 */
	public void loadData(List<AdModle> ads) {
		this.ads = ads;
		notifyDataSetChanged();
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder viewHolder;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.clipviewpager_item, container, false);
			viewHolder=new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else{
			viewHolder= (ViewHolder) convertView.getTag();
		}
		// getCount returns zero for a null list, so the pager asks for pages only once a list is
		// set.
		AdModle adModle = ads.get(position);
		// The holder carries the ad bound most recently, so a recycled page opens the ad it now
		// shows, not the one it showed before.
		viewHolder.adModle=adModle;
		
		// Resets the image to a placeholder so a recycled page does not flash the previous ad's
		// picture while the new one loads.
		viewHolder.image.setImageResource(R.mipmap.zanwu);
		String adpicture = adModle.getAdpicture();
		
			// The URL goes to the loader unchecked; per the options, an empty URI shows the
			// zanwu_long image and a failed load shows the same.
			ImageLoader.getInstance().displayImage(adpicture, viewHolder.image, options, animateFirstListener);

			// The adapter itself is the listener for every page; it tells pages apart through the
			// holder in each view's tag.
			convertView.setOnClickListener(this);
			
		
		return convertView;
	}
	
	@Override
	public int getCount() {
		return ads==null?0:ads.size();
	}

	
	/**
	 * Static, so a holder keeps no reference to the adapter; it ties a page view to its image view
	 * and its current ad.
	 */
	static class ViewHolder{
		ImageView image;
		View v;
		AdModle adModle;
		public ViewHolder(View v) {
			this.v=v;
			image=(ImageView) v.findViewById(R.id.viewpager_item_img);
		}
	}
	@Override
	public void onClick(View v) {
		// The tag was set in getView, and onClick is registered only on views built there, so the
		// cast finds a ViewHolder.
		ViewHolder viewHolder = (ViewHolder) v.getTag();
		AdModle adModle = viewHolder.adModle;
		String adurl = adModle.getAdurl();
		String title = adModle.getAdtitle();
		String communityid = adModle.getCommunityid();
		int adtype = adModle.getAdtype();
		// Routing by adtype: 0 opens product detail with communityid as "commodityid", 1 opens
		// auction detail under the same key, 2 opens GGInfoMessageActivity with it as "niceId",
		// and any other value, for example 3, opens BrowseActivity with the ad's URL and title.
		if (adtype == 0) {
			context.startActivity(new Intent(context,ProductInfoActivity.class).putExtra("commodityid", communityid));
		}else if (adtype == 1) {
			context.startActivity(new Intent(context, Activity_AuctionDetail.class).putExtra("commodityid", communityid));
		}else if(adtype==2){
			context.startActivity(new Intent(context,GGInfoMessageActivity.class).putExtra("niceId", communityid));
		}else{
			context.startActivity(new Intent(context, BrowseActivity.class)
				.putExtra("adurl", adurl).putExtra("title",title));
		}
	}
	/**Html**/
		
	private Html.ImageGetter imageGetter = new Html.ImageGetter() {
	    // Treats the Html source as an integer resource id, so a non-numeric source makes parseInt
	    // throw NumberFormatException. The bounds are set to the drawable's intrinsic size so it
	    // has a size when drawn inline.
	    public Drawable getDrawable(String source) {
	    	Drawable d = null;
	        int id = Integer.parseInt(source);
	        d = context.getResources().getDrawable(id); 
	        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()); 
	        return d;
	    }
	};
}
