/*
 * Horizontal strip of recommended auctions, each showing the picture, name, bid count and
 * countdown. It calls AuctionPmAdapter's bidCount and showTime, so both lists format counts and
 * times alike and change together; only the layout and holder field names differ.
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
import com.alvenia.b2c.utils.TimeTextView;

import java.util.List;

/**
 * 拍卖页底部横向滑动的推荐拍卖：图片、名称、出价次数和剩余时间
 */
public class HorizonListAdapter extends ArrayAdapter<Recommend_Auc> {

    public HorizonListAdapter(Context context, List<Recommend_Auc> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built once per inflated view and kept as its tag, so a recycled view
        // reuses its looked-up children.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_horizontation_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Recommend_Auc auc = getItem(position);
        holder.btn_tj.setText(auc.getCommodityname());
        holder.tv_jcNum.setText(AuctionPmAdapter.bidCount(getContext(), auc.getSwinbox()));
        ImageLoader.getInstance().displayImage(auc.getCommoditypicture(), holder.image);
        // showTime sets the visibility of all three time blocks on every call, so a recycled view
        // never keeps a stale block. The arguments must stay in its order: ended, days and clock
        // blocks, then the day text, the timer and the two labels.
        AuctionPmAdapter.showTime(getContext(), auc.getState(), auc.getStarttime(), auc.getEndtime(), holder.ll_time_bottom1,
                holder.ll_time_bottom2, holder.ll_time_bottom3, holder.tv_overTime_pm, holder.timetextview_id, holder.dest2, holder.dest3);
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        ImageView image;
        TextView tv_jcNum;
        TextView btn_tj;
        LinearLayout ll_time_bottom1;
        LinearLayout ll_time_bottom2;
        LinearLayout ll_time_bottom3;
        TextView tv_overTime_pm;
        TimeTextView timetextview_id;
        TextView dest2;
        TextView dest3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
