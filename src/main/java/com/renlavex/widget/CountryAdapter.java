/*
 * Wheel adapter over a list of AddressEntity items, passing the list unchanged to
 * ArrayWheelAdapter.
 */
package com.renlavex.widget;

import android.content.Context;

import com.alvenia.b2c.bean.AddressEntity;

import java.util.List;

/**
 * 省份滚轮的适配器
 */
public class CountryAdapter extends ArrayWheelAdapter {

    public CountryAdapter(Context context, List<AddressEntity> list) {
        super(context, list);
    }
}
