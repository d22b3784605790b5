/*
 * Shows a horizontal run of goods, each with a picture, a name and a price, from a list handed
 * over by loadData. loadData keeps the caller's list itself rather than a copy, and notifies the
 * view. Until loadData is called, getCount returns 0, so getView never reads the null list. Views
 * are recycled through a holder that xUtils injects, and pictures load through the shared
 * ImageLoader with the options built in the constructor.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;

import java.util.List;

public class ShouyeHoriListviewAdapter extends BaseAdapter {

    private List<HoneAdapterEntity> mList;
    private Context mContext;
    private DisplayImageOptions options;
    private LayoutInflater inflater;
    private AnimateFirstDisplayListener animateFirstDisplayListener;

    public ShouyeHoriListviewAdapter(Context context) {
        this.mContext = context;
        // Empty or failing URLs fall back to the zanwu_long placeholder. considerExifParams lets
        // the loader rotate images according to their EXIF orientation.
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading)
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .build();
        this.animateFirstDisplayListener = new AnimateFirstDisplayListener();
    }

    @Override
    public int getCount() {
        // Returns 0 before loadData is called, and 0 again if loadData receives null.
        return mList == null ? 0 : mList.size();
    }

    public void loadData(List<HoneAdapterEntity> mH1list) {
        // Changes the caller makes to this list later show only after another
        // notifyDataSetChanged.
        this.mList = mH1list;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shouye_hlistview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String commodityname = mList.get(position).getCommodityname();
        String commodityprice = mList.get(position).getCommodityprice();
        // A real null and the text "null" both show as an empty name.
        if (commodityname == null || "null".equals(commodityname)) {
            viewHolder.mH_one_name.setText("");
        } else {
            viewHolder.mH_one_name.setText(commodityname);
        }
        if (commodityprice == null || "null".equals(commodityprice)) {
            viewHolder.mH_one_price.setText("");
        } else {

            // The parsed number is formatted through the dollarMoney string resource. A
            // non-numeric price makes parseDouble throw NumberFormatException.
            double price = Double.parseDouble(commodityprice);
            viewHolder.mH_one_price.setText(mContext.getResources().getString(R.string.dollarMoney, price));


        }
        // Clears any picture left on a recycled view before the new load starts.
        viewHolder.mH_one_icon.setImageResource(R.mipmap.zanwu_long);
        String imurl = mList.get(position).getCommoditypicture();

        // Only a non-null URL other than the text "null" is loaded. An empty string still reaches
        // displayImage, where the empty-URI placeholder applies.
        if (imurl != null && !imurl.equals("null")) {

            ImageLoader.getInstance().displayImage(imurl, viewHolder.mH_one_icon,
                    options, animateFirstDisplayListener);
        }

        return convertView;
    }

    class ViewHolder {
        @ViewInject(R.id.listview_item)
        LinearLayout listview_item;
        @ViewInject(R.id.mH_one_icon)
        ImageView mH_one_icon;
        @ViewInject(R.id.mH_one_name)
        TextView mH_one_name;
        @ViewInject(R.id.mH_one_price)
        TextView mH_one_price;

        public ViewHolder(View view) {
            // Fills all four annotated fields from the inflated row, including listview_item,
            // which getView never reads.
            ViewUtils.inject(this, view);
        }
    }
}
