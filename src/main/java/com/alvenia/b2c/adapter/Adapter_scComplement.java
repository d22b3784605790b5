/*
 * Shows the user's auction items as list rows with photo, name, price, bid count and one of three
 * bottom layouts chosen by the time left until endtime. getView reads each item's JSON and
 * compares starttime and endtime, in epoch milliseconds, with the current clock, so rows only
 * change when they are redrawn. The constructor registers the adapter with EventBus, and a post
 * tagged SendMessageabouttime calls notifyDataSetChanged, which rebinds every visible row against
 * the new time. Tapping a row opens Activity_AuctionDetail for its commodityid.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renlavex.utils.AnimateFirstDisplayListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.setting.Activity_AuctionDetail;
import com.alvenia.b2c.utils.StringUtils;
import com.alvenia.b2c.utils.TimeTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** 
 *  我的  正在拍卖的  适配器
 */
public class Adapter_scComplement extends BaseAdapter {

    private Context mContext;
    private List<JSONObject> mList;
    private AnimateFirstDisplayListener animListener = new AnimateFirstDisplayListener();
    private SimpleDateFormat mFormat;

    /**
     * Same placeholder, caching and RGB_565 settings as the order list.
     */
    private DisplayImageOptions options;

    public Adapter_scComplement(Context context, List<JSONObject> list) {
        mContext = context;
        mList = list;
        mFormat = new SimpleDateFormat("HH:mm:ss");
        // This registration is what lets SendMessageabouttime receive tagged posts; it happens
        // once per adapter instance.
        EventBus.getDefault().register(this);
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.zanwu_long).showImageOnFail(R.mipmap.zanwu_long).
                showImageOnLoading(R.mipmap.loading).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();
    }

    @Override
    public int getCount() {
        // mList must not be null; there is no empty fallback here.
        return mList.size();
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
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycomplete_item3, container, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        JSONObject object = mList.get(position);
        try {
            String commodityname = object.getString("commodityname");
            String endtime = object.getString("endtime");

            String starttime = object.getString("starttime");

            String spotprice = object.getString("spotprice");

            String commoditypicture = object.getString("commoditypicture");
            String swinbox = object.getString("swinbox");//出价次数

            String state = object.getString("state");//状态

            // Times that StringUtils.isNull flags become "0"; an endtime of 0 is always in the
            // past, so such rows get the ended layout.
            String startValue = starttime;
            if (StringUtils.isNull(starttime)) startValue = "0";
            if (StringUtils.isNull(endtime)) endtime = "0";

            long nowTimeLimit = Long.valueOf(startValue);
            long overTime = Long.valueOf(endtime);
            long currentTime = System.currentTimeMillis();

            // Layout one marks an ended auction, layout two shows whole days left, and layout
            // three shows an hours-minutes-seconds countdown when less than a day remains.
            if (currentTime >= overTime) {
                viewHolder.ll_bottom_one.setVisibility(View.VISIBLE);
                viewHolder.ll_bottom_two.setVisibility(View.GONE);
                viewHolder.ll_bottom_third.setVisibility(View.GONE);

            } else {
                long Day = 24 * 60 * 60 * 1000;   // 天
                long newtime = overTime - currentTime;  //相差毫秒数

                if (newtime >= Day) { // 距离结束时间至少1天

                    // Days are rounded up: 1.5 days, 129,600,000 ms, gives ceil(1.5) = 2, shown as
                    // "02" followed by the day string.
                    int Days = (int) Math.ceil((float) (overTime - currentTime) / Day);// 相差 天
                    viewHolder.tv_overTime_sc.setText(String.format("%02d", Days) + mContext.getString(R.string.tian));

                    viewHolder.ll_bottom_one.setVisibility(View.GONE);
                    viewHolder.ll_bottom_two.setVisibility(View.VISIBLE);
                    viewHolder.ll_bottom_third.setVisibility(View.GONE);

                } else {
                    viewHolder.ll_bottom_one.setVisibility(View.GONE);
                    viewHolder.ll_bottom_two.setVisibility(View.GONE);
                    viewHolder.ll_bottom_third.setVisibility(View.VISIBLE);
                    viewHolder.timetextview_id.setVisibility(View.VISIBLE);

                    if (newtime > 0) {

                        Date date = new Date();
                        // Here newtime is under one day, so day1 is 0 and hours run 0 to 23; for
                        // example 3,723,000 ms gives l = 3723, hour 1, minute 2, second 3.
                        long l = newtime / 1000;//剩余秒数
                        long day1 = l / (24 * 60 * 60);//天
                        long hour1 = (l / 3600 % 24); //小时
                        long minute1 = l % 3600 / 60; //分钟
                        long second1 = l % 60; //秒

                        viewHolder.timetextview_id.setTime(String.valueOf(hour1), String.valueOf(minute1), String.valueOf(second1));
                    }


                }

            }

            // A STOPTIMETAG of "2" forces the ended layout whatever the times say.
            if (STOPTIMETAG != null && !"".equals(STOPTIMETAG) && STOPTIMETAG.equals("2")) {

                viewHolder.ll_bottom_one.setVisibility(View.VISIBLE);
                viewHolder.ll_bottom_two.setVisibility(View.GONE);
                viewHolder.ll_bottom_third.setVisibility(View.GONE);

            }

            // State 2 shows the ended text in grey with the button selected; any other state
            // restores the default colours saved in the holder, because a recycled row may still
            // carry the grey style.
            if (state.equals("2")) {

                viewHolder.tv_tipCDTime_sc.setText(mContext.getString(R.string.pm_yijieshu));
                viewHolder.btn_num_sc.setSelected(true);
                viewHolder.btn_num_sc.setTextColor(Color.parseColor("#dcdcdc"));
                viewHolder.tv_overTime_sc.setVisibility(View.GONE);
                viewHolder.btn_num_sc.setText(mContext.getString(R.string.pm_yijieshu));

            } else {

                viewHolder.btn_num_sc.setSelected(false);
                viewHolder.btn_num_sc.setTextColor(viewHolder.btnNumColors);
                viewHolder.tv_overTime_sc.setVisibility(View.VISIBLE);

                // A bid count given as the text "null" shows as 0.
                if (swinbox.equals("null")) {

                    swinbox = "0";
                }

                viewHolder.btn_num_sc.setText(swinbox + mContext.getString(R.string.pm_cichujia));
            }

            // This runs after the state block, so a not-yet-started auction overrides the bid
            // count with the jijiangkaishi label; once the start has passed, the state block
            // resets this styling on the next bind.
            if (!"null".equals(starttime)&&!"".equals(starttime)) {

                long startnewtime = Long.valueOf(starttime);

                if (currentTime < startnewtime) {

                    viewHolder.btn_num_sc.setSelected(true);
                    viewHolder.btn_num_sc.setTextColor(Color.parseColor("#dcdcdc"));
                    viewHolder.btn_num_sc.setText(mContext.getString(R.string.jijiangkaishi));
                }
            }

            viewHolder.tv_name_sc.setText(commodityname);
            double price = Double.valueOf(spotprice);
            // dollarMoney is a format string that takes the price as its argument.
            viewHolder.tv_price_sc.setText(mContext.getString(R.string.dollarMoney, price));

            // The placeholder is set first so a recycled row never shows the previous item's
            // photo.
            viewHolder.iv_goodPhoto_sc.setImageResource(R.mipmap.zanwu_long);

            if (!TextUtils.isEmpty(commoditypicture) && !"null".equals(commoditypicture)) {
                ImageLoader.getInstance().displayImage(commoditypicture, viewHolder.iv_goodPhoto_sc, options, animListener);
            }

            viewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    String commodityid = null;
                    try {
                        // Read from the current list at click time; nothing opens when commodityid
                        // is missing or empty.
                        commodityid = mList.get(position).getString("commodityid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (commodityid != null && !commodityid.equals("")) {

                        Intent intent = new Intent(mContext, Activity_AuctionDetail.class);
                        intent.putExtra("commodityid", commodityid);

                        mContext.startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Only the name, price, photo and click are reset here; the bottom layouts and the
            // button keep whatever the recycled row last showed.
            viewHolder.tv_name_sc.setText("");
            viewHolder.tv_price_sc.setText("");
            viewHolder.iv_goodPhoto_sc.setImageResource(R.mipmap.zanwu_long);
            viewHolder.ll_parent.setOnClickListener(null);
        }
        return convertView;
    }

    private String STOPTIMETAG;

    /**
     * The message text is ignored; any post under this tag redraws all rows so that countdowns and
     * layouts follow the clock.
     */
    @Subscriber(tag = "SendMessageabouttime")
    public void SendMessageabouttime(String message) {
        notifyDataSetChanged();
    }

    /**
     * Declared static, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        @Bind(R.id.iv_goodPhoto_sc)
        ImageView iv_goodPhoto_sc;
        @Bind(R.id.tv_name_sc)
        TextView tv_name_sc;
        @Bind(R.id.tv_overTime_sc)
        TextView tv_overTime_sc;
        @Bind(R.id.tv_tipCDTime_sc)
        TextView tv_tipCDTime_sc;
        @Bind(R.id.tv_price_sc)
        TextView tv_price_sc;
        @Bind(R.id.btn_num_sc)
        Button btn_num_sc;
        @Bind(R.id.ll_bottom_one)
        LinearLayout ll_bottom_one;
        @Bind(R.id.ll_bottom_two)
        LinearLayout ll_bottom_two;
        @Bind(R.id.timetextview_id)
        TimeTextView timetextview_id;
        @Bind(R.id.ll_bottom_third)
        LinearLayout ll_bottom_third;
        @Bind(R.id.ll_parent)
        LinearLayout ll_parent;
        /**
         * btn_num_sc's text colours as the layout defines them, captured once right after binding
         * and before getView changes them; used to undo the grey style.
         */
        ColorStateList btnNumColors;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
            btnNumColors = btn_num_sc.getTextColors();
        }
    }
}
