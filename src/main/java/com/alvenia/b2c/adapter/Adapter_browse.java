/*
 * Feeds a list view with browsed goods: LoadData swaps in a list of HoneAdapterEntity and asks for
 * a redraw, getCount sizes the list from it, and getView turns one entity into a row showing
 * picture, price, name and comment count. Rows are recycled through a ViewHolder kept in the
 * view's tag, so every shown field is rewritten on each call. Images go through the shared
 * ImageLoader with one option set and one listener for all rows.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 浏览商品适配器
 */
public class Adapter_browse extends BaseAdapter {
    private Context mContext;
    private List<HoneAdapterEntity> mList;
    /**
     * One option set for every row: placeholders for loading, failure and empty URI, memory and
     * disk caching, and RGB_565 bitmaps, which use two bytes per pixel and carry no alpha.
     */
    private DisplayImageOptions mOptions
            = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.mipmap.zanwu_long)
            .showImageOnFail(R.mipmap.zanwu_long)
            .showImageOnLoading(R.mipmap.loading).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheOnDisk(true).build();
    private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();

    public Adapter_browse(Context context){
        mContext = context;
    }


    /**
     * Keeps the given list reference and asks the list to redraw; until the first call getCount
     * reports 0, so getView and getItem are not reached.
     */
    public void LoadData(List<HoneAdapterEntity> list){
        this.mList = list;
        notifyDataSetChanged();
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
        // A new row is inflated without attaching it to parent, since the list view does the
        // attaching; a reused row already carries its holder in the tag, so the view lookups are
        // not repeated.
        if(null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_recommend_item,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The price string must parse as a double; the pattern has no grouping, keeps up to eleven
        // decimals and drops trailing zeros, so "12.50" shows as the dollar string followed by
        // "12.5" and "3.00" as "3", with the default locale's decimal separator.
        if(mList.get(position).getCommodityprice() != null){
            double commPrice = Double.valueOf(mList.get(position).getCommodityprice());
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");//格式化设置
            viewHolder.tv_price_goods.setText(mContext.getResources().getString(R.string.dollar)+decimalFormat.format(commPrice));
        }else{
            // Each else branch clears its view because a recycled row would otherwise keep the
            // previous item's text.
            viewHolder.tv_price_goods.setText("");
        }

        if(mList.get(position).getCommodityname() != null){
            String commodityname = mList.get(position).getCommodityname();
            viewHolder.tv_goodsInfo.setText(commodityname);
        }else{
            viewHolder.tv_goodsInfo.setText("");
        }

        if(mList.get(position).getCommentnumber() != null){
            String commentnumber = mList.get(position).getCommentnumber();
            viewHolder.tv_commentNum.setText(""+commentnumber);
        }else{
            viewHolder.tv_commentNum.setText("");
        }

        if(mList.get(position).getCommoditypicture() != null){
            String adpicture = mList.get(position).getCommoditypicture();
            ImageLoader.getInstance().displayImage(adpicture,
                    viewHolder.iv_recommendGoods,mOptions,animListener);
        }else{
            // Passing null shows the empty-URI placeholder in place of whatever picture the
            // recycled row last loaded.
            ImageLoader.getInstance().displayImage(null,
                    viewHolder.iv_recommendGoods,mOptions,animListener);
        }
        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.iv_recommendGoods)
        ImageView iv_recommendGoods;//推荐商品图片
        @Bind(R.id.tv_price_goods)
        TextView tv_price_goods;//商品价格
        @Bind(R.id.tv_commentNum)
        TextView tv_commentNum;//评论数目
        @Bind(R.id.tv_goodsInfo)
        TextView tv_goodsInfo;//商品描述信息

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
