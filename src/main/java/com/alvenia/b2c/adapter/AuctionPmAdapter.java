/*
 * Auction product grid: each cell shows the picture, name, bid count and remaining time through a
 * ViewHolder bound by ButterKnife. The static helpers bidCount and showTime hold the formatting
 * and countdown logic and are also called by HorizonListAdapter, so a change to them changes both
 * lists.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.Recommend_Auc;
import com.alvenia.b2c.utils.StringUtils;
import com.alvenia.b2c.utils.TimeTextView;

import java.util.List;

/**
 * 拍卖页“拍卖商品”网格：图片、名称、出价次数和剩余时间
 */
public class AuctionPmAdapter extends ArrayAdapter<Recommend_Auc> {

    public AuctionPmAdapter(Context context, List<Recommend_Auc> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built once per inflated view and stored as its tag, so recycled views skip
        // the child lookups.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.auction_gv_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Recommend_Auc auc = getItem(position);
        holder.btn_goodsName_pm.setText(auc.getCommodityname());
        holder.tv_num_pm.setText(bidCount(getContext(), auc.getSwinbox()));
        ImageLoader.getInstance().displayImage(auc.getCommoditypicture(), holder.roundImage);
        showTime(getContext(), auc.getState(), auc.getStarttime(), auc.getEndtime(), holder.ll_time_bottom1, holder.ll_time_bottom2,
                holder.ll_time_bottom3, holder.tv_overTime_pm, holder.timetextview_id, holder.dest2, holder.dest3);
        return convertView;
    }

    /** “N次出价”，空值按 0 次 */
    public static String bidCount(Context context, String swinbox) {
        // For example, swinbox "5" gives "5" followed by the pm_cichujia string, and a value
        // StringUtils.isNull accepts gives "0" followed by it.
        return (StringUtils.isNull(swinbox) ? "0" : swinbox) + context.getString(R.string.pm_cichujia);
    }

    /**
     * 按状态和开始、结束时间（毫秒）只显示一块：已结束（state 为 "2" 或时间已过）、
     * 距开始/结束还有几天（向上取整），或不足一天时的时分秒倒计时
     */
    public static void showTime(Context context, String state, String starttime, String endtime, View ended, View days,
                                View clock, TextView tvDays, TimeTextView timeTextView, TextView dest2, TextView dest3) {
        long now = System.currentTimeMillis();
        // A blank start or end time counts as 0; a non-numeric one makes Long.valueOf throw
        // NumberFormatException.
        long start = StringUtils.isNull(starttime) ? 0 : Long.valueOf(starttime);
        long end = StringUtils.isNull(endtime) ? 0 : Long.valueOf(endtime);
        long day = 24 * 60 * 60 * 1000;
        // Before the start it counts down to the start, otherwise to the end. Example: now 10:00,
        // start 09:00, end 10:30 gives left of 30 minutes, so the clock block shows 0, 30, 0.
        long left = (now < start ? start : end) - now;
        // State "2" forces the ended block even when time remains; otherwise the block appears
        // once left reaches zero or below.
        boolean over = "2".equals(state) || left <= 0;
        dest2.setText(now < start ? "距开始" : "距结束");
        // dest3 copies dest2, so the days block and the clock block carry the same label.
        dest3.setText(dest2.getText());
        ended.setVisibility(over ? View.VISIBLE : View.GONE);
        days.setVisibility(!over && left >= day ? View.VISIBLE : View.GONE);
        clock.setVisibility(!over && left < day ? View.VISIBLE : View.GONE);
        // Days are rounded up: a left of 1.2 days shows "02" plus the tian string, and exactly one
        // day shows "01".
        if (!over && left >= day) {
            tvDays.setText(String.format("%02d", (int) Math.ceil((double) left / day)) + context.getString(R.string.tian));
        } else if (!over) {
            // Hours need no cap because this branch runs only below one day. A left of 3,725,000
            // ms gives s of 3725, which shows as 1, 2 and 5, each unpadded.
            long s = left / 1000;
            timeTextView.setTime(String.valueOf(s / 3600), String.valueOf(s % 3600 / 60), String.valueOf(s % 60));
        }
    }

    static class ViewHolder {
        ImageView roundImage;
        TextView tv_num_pm;
        TextView btn_goodsName_pm;
        TextView tv_overTime_pm;
        TimeTextView timetextview_id;
        LinearLayout ll_time_bottom1;
        LinearLayout ll_time_bottom2;
        LinearLayout ll_time_bottom3;
        TextView dest2;
        TextView dest3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
