/*
 * Shows same-category products in a list, one row per HoneAdapterEntity with image, price, comment
 * count and name. loadData stores the list and builds the image-loading options and first-display
 * listener that getView passes to Universal Image Loader. Until loadData runs, getCount returns
 * zero, so getView never runs without them. Rows are inflated once and reused through a ViewHolder
 * kept in the view's tag.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.util.List;

/**
 * 商品详情里，查看同类商品适配器
 * 
 */
public class Productinfo_ListViewtuijianAdapter extends BaseAdapter {

	private Context mContext;
	private List<HoneAdapterEntity> mList;
	private DisplayImageOptions options;
	private AnimateFirstDisplayListener animateFirstDisplayListener;

	public Productinfo_ListViewtuijianAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}

	 /**
     * 回调填充数据
     * @param mList
     */
    public void loadData(List<HoneAdapterEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
		// Each call rebuilds the image options and listener, replacing the ones earlier rows were
		// given.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.loading) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.mipmap.zanwu_long)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.zanwu_long)// 设置图片加载/解码过程中 错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();// 开始构建
		animateFirstDisplayListener = new AnimateFirstDisplayListener();
    }


	/**
	 * Fields are filled by ButterKnife through the matching ViewBinder when the holder is created.
	 */
	class ViewHolder {
		@Bind(R.id.iv_goods)
		ImageView iv_goods;
		@Bind(R.id.tv_price_goods)
		TextView tv_price_goods;
		@Bind(R.id.tv_commentNum)
		TextView tv_commentNum;
		@Bind(R.id.tv_goodsInfo)
		TextView tv_goodsInfo;
		@Bind(R.id.rl_searchGood)
		RelativeLayout rl_searchGood;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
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
			if (convertView == null) {
				convertView=LayoutInflater.from(mContext).inflate(R.layout.adapter_searchgood_item,parent, false);
				viewHolder=new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

		  String price = mList.get(position).getCommodityprice();
		// The price string is appended unchanged after the R.string.dollar prefix.
		viewHolder.tv_price_goods.setText(mContext.getResources().getString(R.string.dollar)+price);
		  // A null comment count is shown as "0".
		  viewHolder.tv_commentNum.setText(mList.get(position).getCommentnumber() == null ? "0" :mList.get(position).getCommentnumber());
		String imurl=mList.get(position).getCommoditypicture();
		// The placeholder goes in first, so a reused row never shows the previous product's image
		// while the new one loads, or when there is no URL at all.
		viewHolder.iv_goods.setImageResource(R.mipmap.zanwu_long);
		// Both a null URL and the literal text "null" count as no image.
		if (imurl != null && !imurl.equals("null")) {
			ImageLoader.getInstance().displayImage(imurl, viewHolder.iv_goods, options, animateFirstDisplayListener);
		}
		viewHolder.tv_goodsInfo.setText(mList.get(position).getCommodityname()==null?"":mList.get(position).getCommodityname());

		return convertView;
	}

}
