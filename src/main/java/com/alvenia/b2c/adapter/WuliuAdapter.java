/*
 * Shows a list of WlEntity records as rows of the adapter_wuliu_status layout. LoadData swaps in
 * the list and triggers a refresh, and getCount, getItem and getView read from that list. getView
 * reuses rows through a ViewHolder kept in the row's tag, picks which of three marker containers
 * is visible from the row's position (first, last or middle), and fills two text views from the
 * record's getAcceptStation and getAcceptTime values.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.WlEntity;

import java.util.List;

/**
 * 物流
 */
public class WuliuAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Holds the caller's list as passed, not a copy; it is null until LoadData is called, and
     * getCount reports that as zero rows.
     */
    private List<WlEntity> mList;
    private DisplayImageOptions mOptions;
    private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();

    public WuliuAdapter(Context context) {
        mContext = context;
        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu)
                .showImageOnFail(R.mipmap.zanwu)
                .showImageOnLoading(R.mipmap.loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Replaces the whole list and asks the attached view to redraw; passing null leaves zero rows.
     */
    public void LoadData(List<WlEntity> data) {
        this.mList = data;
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
        // Row ids are just positions, so an id can point at a different record after LoadData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            //将布局转换为view对象
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_wuliu_status, parent, false);
            //设置缓存 对于holder 对象的赋值
            viewHolder = new ViewHolder(convertView);
            // The tag keeps the holder with the row so a recycled convertView skips the view
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets all three containers because a recycled row may still carry another
        // position's visibility. With a single record, position 0 is also the last, and the first
        // branch wins, so that row gets the first-row marker and color.
        if (position == 0) {
            viewHolder.rl_image_one.setVisibility(View.VISIBLE);
            viewHolder.ll_image_two.setVisibility(View.GONE);
            viewHolder.rl_image_third.setVisibility(View.GONE);
            viewHolder.tv_wuliu_status_name.setTextColor(Color.parseColor("#1183aa"));
        } else if (position == getCount() - 1) {
            viewHolder.tv_wuliu_status_name.setTextColor(Color.parseColor("#cdcbcb"));
            viewHolder.rl_image_one.setVisibility(View.GONE);
            viewHolder.ll_image_two.setVisibility(View.GONE);
            viewHolder.rl_image_third.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_wuliu_status_name.setTextColor(Color.parseColor("#cdcbcb"));
            viewHolder.rl_image_one.setVisibility(View.GONE);
            viewHolder.ll_image_two.setVisibility(View.VISIBLE);
            viewHolder.rl_image_third.setVisibility(View.GONE);
        }
        // Both texts are set on every call for the same recycling reason.
        String name = mList.get(position).getAcceptStation();
        String time = mList.get(position).getAcceptTime();
        viewHolder.tv_wuliu_status_name.setText(name);
        viewHolder.tv_wuliu_date.setText(time);

        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.rl_image_one)
        RelativeLayout rl_image_one;
        @Bind(R.id.ll_image_two)
        LinearLayout ll_image_two;
        @Bind(R.id.rl_image_third)
        RelativeLayout rl_image_third;
        @Bind(R.id.tv_wuliu_date)
        TextView tv_wuliu_date;
        @Bind(R.id.tv_wuliu_status_name)
        TextView tv_wuliu_status_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
