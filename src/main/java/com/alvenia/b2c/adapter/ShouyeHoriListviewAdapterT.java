/*
 * Adapts a list of HoneAdapterEntity items into rows that each show a name, a picture fetched
 * through Universal Image Loader, and an optional count label. Callers hand the list in with
 * loadData, which swaps the reference and asks the attached view to redraw. getView then reads the
 * list by position, reusing inflated rows through a ViewHolder kept in each view's tag.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.util.List;

public class ShouyeHoriListviewAdapterT extends BaseAdapter {
	/**
	 * Held by reference and null until loadData is called; getCount reports zero while it is null.
	 */
	private List<HoneAdapterEntity> mList;
	
	private Context mContext;
	private LayoutInflater inflater;
	
	/**
	 * One options object serves every row: a loading image, a fallback for an empty URI or a
	 * failed load, memory and disk caching, and EXIF rotation handling.
	 */
	DisplayImageOptions options;
	AnimateFirstDisplayListener animateFirstDisplayListener;

	public ShouyeHoriListviewAdapterT(Context context) {
		mContext=context;
		options = new DisplayImageOptions.Builder()
		
				.showImageOnLoading(R.mipmap.loading) 	// 设置下载的图片显示
				.showImageForEmptyUri(R.mipmap.zanwu_long)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.zanwu_long) 		// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.build();
		
		animateFirstDisplayListener = new AnimateFirstDisplayListener();
	
	}

	@Override
	public int getCount() {
		
		// A null list counts as empty, so the adapter can be attached before any data arrives.
		return mList==null?0:mList.size();
		
	}
	
	/**
	 * Stores the caller's list itself rather than a copy, so later edits by the caller show after
	 * the next notifyDataSetChanged.
	 */
	public void loadData(List<HoneAdapterEntity> mH1list) {
		mList = mH1list;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates only when nothing is recycled; the holder goes into the tag so later binds skip
		// the view lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shouye_hlistview_itemtwo, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.mH_two_name.setText(mList.get(position).getCommodityname());
		
		String swinbox = mList.get(position).getSwinbox();
		
		// The count is shown only when swinbox is non-null, not the literal text "null", not empty
		// and not "0"; for example "3" shows "3" followed by the string resource, and "0" hides
		// the label. The else branch matters because a recycled row may have shown the label for
		// an earlier item.
		if(swinbox!=null&&!"null".equals(swinbox)&&!TextUtils.isEmpty(swinbox)&&"0".equals(swinbox)!=true){
			viewHolder.count.setVisibility(View.VISIBLE);
			viewHolder.count.setText(swinbox + mContext.getResources().getString(R.string.Htwo_adapter_pmcount));
		}else{
			viewHolder.count.setVisibility(View.GONE);
		}

		// Resetting to the fallback image first keeps a recycled row from showing the previous
		// item's picture when the new URL is skipped.
		viewHolder.mH_two_icon.setImageResource(R.mipmap.zanwu_long);
		
		String imurl=mList.get(position).getCommoditypicture();
		
		// A null or "null" URL leaves the fallback image in place; any other value goes to the
		// loader.
		if (imurl!=null&&imurl.equals("null")!=true) {

			ImageLoader.getInstance().displayImage(imurl, viewHolder.mH_two_icon,
					options, animateFirstDisplayListener);
		}
		return convertView;
	}
	/**
	 * Its fields are filled by xUtils injection from the annotated ids when the constructor runs.
	 */
	class ViewHolder {
		@ViewInject(R.id.mH_two_icon)
		ImageView mH_two_icon;
		@ViewInject(R.id.mH_two_name)
		TextView mH_two_name;
		@ViewInject(R.id.shouye_hlistview2_paimai_count)
		TextView count;

		public ViewHolder(View view) {
			ViewUtils.inject(this, view);
		}
	}

}
