/*
 * Lists order items with a picture, creation date, title, unit price and an editable quantity with
 * plus and minus buttons. Each button changes the entity's num in place. It saves the entity
 * through ShopingCarUtils.updata only when no user ticket is present, then updates the quantity
 * box. Finally it reports the postage price, unit price, old and new quantities and the property
 * id to the optional Callback. Tapping a row opens ProductInfoActivity for that commodity id, and
 * pictures load through the shared ImageLoader with a placeholder.
 */
package com.alvenia.b2c.shopingcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.Productinfo.ProductInfoActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.HoneAdapterEntity;
import com.alvenia.b2c.common.MyApp;
import com.alvenia.b2c.shopingcar.ShopingCarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderPayAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private SimpleDateFormat sdf;
    private Context mContext;
    private List<HoneAdapterEntity> entities;
    /**
     * Optional, set through setCallback; when it is null, quantity changes are simply not
     * reported.
     */
    private Callback mCallback;
    DisplayImageOptions options;

    public OrderPayAdapter(Context context, List<HoneAdapterEntity> entities) {
        mContext = context;
        this.entities = entities;
        inflater = LayoutInflater.from(context);
        // Dates render as a four-digit year, month and day separated by dots.
        sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // RGB_565 decodes at two bytes per pixel instead of four. zanwu shows for empty or failed
        // URIs and loading shows while fetching. Results are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.mipmap.zanwu)
                .showImageOnFail(R.mipmap.zanwu)
                .showImageOnLoading(R.mipmap.loading)
                .build();

    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderPayAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_orderpay, parent, false);
            holder = new OrderPayAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderPayAdapter.ViewHolder) convertView.getTag();
        }
        final HoneAdapterEntity entity = entities.get(position);
        String commodityname = entity.getCommodityname();

        // The literal string "null" coming from the entity is shown as blank.
        holder.title.setText("null".equals(commodityname) ? "" : commodityname);
        long time;
        String entityTime = entity.getCreatetime();
        // createtime must be a numeric string of milliseconds since the epoch, otherwise
        // Long.valueOf throws NumberFormatException.
        time = Long.valueOf(entityTime);
        String format = sdf.format(new Date(time));
        holder.time.setText(format);

        final String commodityprice = entity.getCommodityprice();
        //这里是用来展示单价的，不要用作于ListViewItem的小计
        holder.tv_price.setText(TextUtils.isEmpty(commodityprice) || "null".equals(commodityprice) ? "" : mContext.getResources().getString(R.string.dollarMoney,  Double.valueOf(commodityprice)));

        //用作于ListViewItem的小计
        final double price = TextUtils.isEmpty(commodityprice) || "null".equals(commodityprice) ? 0 : Double.valueOf(commodityprice);

        final int num = entity.getNum();
        holder.number.setText(num + "");
        // Handlers are set again on every bind, so a recycled row acts on the entity it currently
        // shows.
        holder.add.setOnClickListener((v) -> {
            String prePrice = entity.getPostageprice();
            int oldNum = entity.getNum();
            int newNum = ++oldNum;
            entity.setNum(newNum);
            String userTicket = MyApp.getInstance().getUserTicket();
            // The local save runs only when the login ticket is null, "null" or empty.
            if (userTicket == null || "null".equals(userTicket) || "".equals(userTicket)) {
                ShopingCarUtils.updata(entity);
            }

            holder.number.setText("" + newNum);
            if (mCallback != null) {
                String protityId = entity.getSetProtityId();
                // The pre-decrement and then pre-increment pass the old and then the new count.
                // For example, newNum 3 sends oldNum 2 and newNum 3.
                mCallback.callback(prePrice, price, --newNum, ++newNum, protityId);
            }
        });


        holder.sub.setOnClickListener((v) -> {
            String prePrice = entity.getPostageprice();
            int oldNum = entity.getNum();
            // The quantity never drops below 1; at 1 a tap does nothing, with no save and no
            // callback.
            if (oldNum > 1) {
                int newNum = --oldNum;
                entity.setNum(newNum);
                String userTicket = MyApp.getInstance().getUserTicket();
                if (userTicket == null || "null".equals(userTicket) || "".equals(userTicket)) {
                    ShopingCarUtils.updata(entity);
                }
                holder.number.setText("" + newNum);
                if (mCallback != null) {
                    String protityId = entity.getSetProtityId();
                    // This mirrors the add case: newNum 2 sends oldNum 3 and newNum 2.
                    mCallback.callback(prePrice, price, ++newNum, --newNum, protityId);
                }
            }
        });

        String commodityid = entity.getCommodityid();
        // commodityid is captured per bind and sent as the "commodityid" extra.
        convertView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ProductInfoActivity.class).putExtra("commodityid", commodityid)));

        // Resetting to the placeholder first keeps a recycled row from showing the previous item's
        // picture.
        holder.image.setImageResource(R.mipmap.zanwu);
        String commoditypicture = entity.getCommoditypicture();
        // Only http or https addresses are loaded; anything else keeps the placeholder.
        if (!TextUtils.isEmpty(commoditypicture) && (commoditypicture.startsWith("http://") || commoditypicture.startsWith("https://"))) {
            ImageLoader.getInstance().displayImage(commoditypicture, holder.image, options);
        }
        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.sub)
        ImageView sub;
        @Bind(R.id.number)
        EditText number;
        @Bind(R.id.add)
        ImageView add;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public interface Callback {
        void callback(String prePrice, double price, int oldNum, int newNum, String protityId);
    }
}
