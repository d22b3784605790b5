/*
 * Shows a product description as HTML in a padded TextView built in code. The text does not come
 * through arguments but through an EventBus event tagged "getProductInfoFragment", so it is
 * received only between register in onCreateView and unregister in onDestroyView.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavex.utils.CommonUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品详情第一页“介绍”：显示商品描述（commoditydesc，HTML）
 */
public class InfoFragment extends Fragment {

    private TextView tv_info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tv_info = new TextView(getActivity());
        int padding = CommonUtils.dip2px(getActivity(), 10);
        tv_info.setPadding(padding, padding, padding, padding);
        // Registered after tv_info exists, so any delivered event has a view to write into.
        EventBus.getDefault().register(this);
        return tv_info;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view keeps events from reaching a destroyed TextView.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "getProductInfoFragment")
    private void getProductInfoFragment(String commoditydesc) {
        tv_info.setText(Html.fromHtml(commoditydesc));
    }
}
