/*
 * Lists messages as stock two-line rows showing content and a formatted time. The adapter holds
 * the caller's own list, which the caller updates in place, so refreshData only has to notify.
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alvenia.b2c.user.AucMessage;
import com.alvenia.b2c.utils.Time_toMis;

import java.util.List;

/**
 * 系统消息列表：每行显示消息内容和时间
 */
public class Adapter_allmessage extends ArrayAdapter<AucMessage> {

    public Adapter_allmessage(Context context, List<AucMessage> list) {
        super(context, 0, list);
    }

    /** list 就是构造时传入、由调用方原地更新的列表，这里只需刷新 */
    public void refreshData(List<AucMessage> list) {
        // The argument is ignored: handing in a different list than the one given to the
        // constructor changes nothing on screen.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // msgtime goes to Time_toMis.MisToGetTime2 as text through String.valueOf.
        AucMessage message = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(message.getMsgcontent());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(Time_toMis.MisToGetTime2(String.valueOf(message.getMsgtime())));
        return convertView;
    }
}
