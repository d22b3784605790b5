/*
 * Binds system message entities to stock two-line rows, with the content above and a formatted
 * time below; loadData replaces the whole list, and rows are reused through the convertView the
 * list hands back.
 */
package com.alvenia.b2c.Productinfo.messagefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvenia.b2c.bean.SysMessageEntity;
import com.alvenia.b2c.utils.Time_toMis;

import java.util.List;

/**
 * 消息中心列表：每行显示消息内容和时间
 */
public class MessageAdapter extends ArrayAdapter<SysMessageEntity> {

    public MessageAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Clearing first makes this a full replacement, so loading the same list twice does not
     * duplicate rows.
     */
    public void loadData(List<SysMessageEntity> list) {
        clear();
        addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // The numeric msgtime is turned into text with String.valueOf because
        // Time_toMis.MisToGetTime2 takes a String.
        SysMessageEntity entity = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entity.getMsgcontent());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(Time_toMis.MisToGetTime2(String.valueOf(entity.getMsgtime())));
        return convertView;
    }
}
