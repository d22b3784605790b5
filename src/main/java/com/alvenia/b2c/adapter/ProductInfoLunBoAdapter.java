/*
 * Backs the picture carousel on the product page. loadData supplies the ads, getView shows each
 * ad's picture in a recycled page, and every page uses the adapter itself as its click listener. A
 * click copies all ad picture URLs into a list and hands that list and a start index to
 * ImageBrowSerActivity through its static fields. It then opens that screen.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.ImageBrowSerActivity;

import java.util.ArrayList;
import java.util.List;

//产品信息界面中滚动图的适配器
public class ProductInfoLunBoAdapter extends RecyclingPagerAdapter implements View.OnClickListener{
	/**
	 * Static, so all instances share these options and the listener, and each new adapter replaces
	 * them.
	 */
	private static DisplayImageOptions options;
	/** 监听图片加载 **/
	private static ImageLoadingListener animateFirstListener;	
	/**
	 * This URL list is reused across clicks and handed to the browser by reference, so each later
	 * clear and refill also changes the list its static field points to.
	 */
	private List<String> list;
	@Override
	public int getCount() {
		// ads is null until loadData is called, which gives an empty carousel.
		return ads == null ? 0 : ads.size();
	}
	List<AdModle>ads ;
	Context context;
	public ProductInfoLunBoAdapter(Context context) {
		this.context=context;
		list=new ArrayList<String>();
		//读取图片的工具初始化
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.zanwu)
				.showImageOnFail(R.mipmap.zanwu)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnLoading(R.mipmap.loading) // 设置图片在加载中显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.build();// 创建配置过得DisplayImageOption对象
		//图片加载监听器对象
		animateFirstListener = new AnimateFirstDisplayListener();
	}

	public void loadData(List<AdModle> ads) {
		this.ads = ads;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.clipviewpager_item, container, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}		
		AdModle adModle = ads.get(position);
		// Records the ad now shown by this recycled page.
		holder.adModle = adModle;
		String adpicture=adModle.getAdpicture();
		// A null picture URL shows the empty placeholder and cancels any earlier load on this view.
		if(adpicture!=null){
			ImageLoader.getInstance().displayImage(adpicture, holder.image, options, animateFirstListener);
		} else {
			ImageLoader.getInstance().displayImage(null, holder.image, options, animateFirstListener);
		}
		convertView.setOnClickListener(this);
		return convertView;
	}

	static class ViewHolder {
		AdModle adModle;
		View v;
		ImageView image;
		public ViewHolder(View v) {
			this.v = v;
			image = (ImageView) v.findViewById(R.id.viewpager_item_img);
		}
	}

	//图片浏览效果
	@Override
	public void onClick(View view) {
		// Every ad's picture URL is copied in order, so list index i matches page i.
		// The tapped page is the shown one; the browser drops the padding page in front of it.
		ImageBrowSerActivity.position = ((ViewPager) view.getParent()).getCurrentItem() - 1;
		list.clear();
		for (int i = 0; i < ads.size(); i++) {
			String picisurl = ads.get(i).getAdpicture();
			list.add(picisurl);
		}
		// The list is published only when it holds at least one URL; with no ads the static field
		// is left unchanged.
		if (list.size() > 0 && list != null) {
			ImageBrowSerActivity.mList = list;
		}
		// 跳转到图片浏览界面
		Intent intent = new Intent(context, ImageBrowSerActivity.class);
		// No extras are added; the pictures and start index go only through the static fields set
		// above.
		context.startActivity(intent);
	}
}
