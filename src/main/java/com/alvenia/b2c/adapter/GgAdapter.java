/*
 * Announcement list on stock two-line rows, with the title above and the creation date below. The
 * constructor starts it empty, so items come through inherited ArrayAdapter methods.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvenia.b2c.bean.SysniceEntity;
import com.alvenia.b2c.utils.Time_toMis;

/**
 * 公告列表：每行显示公告标题和发布日期
 */
public class GgAdapter extends ArrayAdapter<SysniceEntity> {

    public GgAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // createtime goes as text to Time_toMis.MisToGetTime, not the MisToGetTime2 formatter that
        // the message lists use.
        SysniceEntity entity = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entity.getNicetitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(Time_toMis.MisToGetTime(String.valueOf(entity.getCreatetime())));
        return convertView;
    }
}
