/*
 * Shows search results as square cells, each with a picture, a formatted price, a name and a
 * comment count. Results build up through addAll, which notifies the view; clear empties the list
 * without notifying. The constructor computes the cell width once from the screen width, and each
 * bind applies it as both the width and height of the cell container. Pictures load asynchronously
 * through the shared ImageLoader with the options built in the constructor.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.renlavex.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchGoodAdapter extends BaseAdapter {
    private Context context;

    private List<HoneAdapterEntity> goods;
    private DisplayImageOptions options;
    private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();
    private int width;

    public SearchGoodAdapter(Context context) {
        this.context = context;
        goods = new ArrayList<>();
        // Splits what is left of the screen width after 34 dp between two columns. If dip2px gives
        // 102 px on a 1080 px screen, each cell is (1080 - 102) / 2 = 489 px.
        width = (MyApp.getScreenWidth() - CommonUtils.dip2px(this.context, 34)) / 2;

        // Empty or failing URLs show the zanwu_long placeholder. RGB_565 stores 2 bytes per pixel
        // instead of the 4 that ARGB_8888 uses, and images are cached both in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.zanwu_long)
                .showImageOnFail(R.mipmap.zanwu_long)
                .showImageOnLoading(R.mipmap.loading)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public void addAll(List<HoneAdapterEntity> list) {
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        goods.clear();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public HoneAdapterEntity getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_searchgood_item, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams params = vHolder.rl_searchGood.getLayoutParams();
        // Writes the same value to both sides, so every cell is square whatever the layout file
        // declares.
        params.width = params.height = width;

        HoneAdapterEntity good = goods.get(position);
        String commodityprice = good.getCommodityprice();
        // An empty price or the literal text "null" becomes 0. Any other non-numeric text makes
        // Double.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(commodityprice) || "null".equals(commodityprice)) {
            commodityprice = "0";
        }
        // The pattern drops grouping and trailing zeros and keeps up to 11 decimals: "12.50"
        // prints as 12.5 and "3.0" prints as 3.
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
        String commprice = decimalFormat.format(Double.valueOf(commodityprice));
        vHolder.tv_price_goods.setText(context.getResources().getString(R.string.dollar) + commprice);
        String commodityname = good.getCommodityname();
        // The literal text "null" shows as an empty name.
        vHolder.tv_goodsInfo.setText("null".equals(commodityname) ? "" : commodityname);

        String commentnumber = good.getCommentnumber();
        vHolder.tv_commentNum.setText(commentnumber);

        // Resetting to the placeholder first stops a recycled cell from showing the previous
        // item's picture while the new one loads or when there is no URL.
        vHolder.iv_goods.setImageResource(R.mipmap.zanwu_long);
        String pictureUrl = good.getCommoditypicture();
        if (!StringUtils.isNull(pictureUrl)) {
            ImageLoader.getInstance().displayImage(pictureUrl, vHolder.iv_goods, options, animListener);
        }

        return convertView;
    }

    static class ViewHolder {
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

}
