/*
 * A pager showing the image URLs in the static mList, opening at the static position, with
 * zoomable pages and a counter reading current/total. Callers fill both statics before launching.
 * The activity reads them and also changes them: it may drop the first and last URLs, and it
 * writes back each selected page. Without a "PM" extra equal to "PM", the list is trimmed, so the
 * two launch paths show different lists.
 */
package com.alvenia.b2c.utils;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavex.ui.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;

import java.util.List;

/**
 * 加载大图的Activity
 * 
 * 
 */
public class ImageBrowSerActivity extends BaseActivity implements
		OnClickListener {
	private static final String TAG = "ImageBrowserActivity1";
	private static final int TEXTSIZE = 12;
	private ViewPager mPager;
	/**
	 * Shared with callers and edited in place by onCreate, so the trimming below also changes the
	 * caller's list object.
	 */
	public static List<String> mList;
	private LinearLayout ll_back;
	/**
	 * The page to open first; it is overwritten on every page change.
	 */
	public static int position = 0;
	private TextView textView_ImageBrowser;
	private TextView textView_ImageBrowser_download;
	private int maxWidth;
	private int maxHeight;
	/**
	 * 图片加载机制相关
	 */
	private DisplayImageOptions options;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_imagebrowser);

		String pm = getIntent().getStringExtra("PM");
		textView_ImageBrowser = (TextView) findViewById(R.id.textView_ImageBrowser);
		if("PM".equals(pm)){
			// Counter example: position 2 with 5 items shows "3/5"; the modulo keeps an oversized
			// position within the count.
			textView_ImageBrowser.setText((position%mList.size())+1 +"/"+ (mList.size()));
		}else{
			// Trims only on first creation, so a recreated activity does not remove two more
			// entries from the shared list; lists under 3 items are left as they are.
			if(savedInstanceState == null && mList.size() >= 3){
				mList.remove(0);
				mList.remove(mList.size()-1);
			}
			textView_ImageBrowser.setText((position%mList.size())+1 +"/"+ (mList.size()));
		}

		textView_ImageBrowser_download = (TextView) findViewById(R.id.textView_ImageBrowser_download);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.zanwu) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.mipmap.zanwu)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.zanwu)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.build();
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Writing the static back means a later launch that doesn't reset it opens on this
				// page.
				ImageBrowSerActivity.position = position;
				textView_ImageBrowser.setText((position%mList.size()) +1 +"/"
						+ (mList.size()));
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}	
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// 15 dp converted to pixels, e.g. density 3 gives 45 px between pages.
		int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);//获取间距
		mPager.setPageMargin(pageMargin);
		mPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return mList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				 // instantiateItem returns the page view itself as its key, so an identity
				 // comparison is enough.
				 return view == object;
			}
			
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page is a new zoomable PhotoView loaded through ImageLoader with the
				// placeholder options; destroyItem removes it when the pager drops the page.
				PhotoView photoView = new PhotoView(ImageBrowSerActivity.this);
				// 启用图片缩放功能
				photoView.enable();
				ImageLoader.getInstance().displayImage(mList.get(position),
						photoView, options);
				container.addView(photoView);
				return photoView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Set after the adapter, so the pager already has pages to move to.
		mPager.setCurrentItem(position);
		ll_back.setOnClickListener(new OnClickListener() {

			@Override


			public void onClick(View v) {
				finish();
			}
		});
	}


	@Override
	public void onClick(View v) {
		// Only logs the clicked view's id; the back row has its own listener that finishes the
		// activity.
		Log.v("reading", v.getId() + "");
	}
	
	
}
