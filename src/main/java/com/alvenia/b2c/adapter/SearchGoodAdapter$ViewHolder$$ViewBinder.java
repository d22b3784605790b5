/*
 * Connects the five views of a search-result cell to the fields of SearchGoodAdapter.ViewHolder,
 * and clears them again. bind looks up each id in source through the Finder and casts the view to
 * the field's type. The field name is passed along so that a missing view or a wrong type is
 * reported with the field it belongs to. unbind sets the same five fields to null so the holder
 * stops referencing the views.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

/**
 * The bound T can be ViewHolder or any subclass of it, since only the five fields are touched.
 */
public class SearchGoodAdapter$ViewHolder$$ViewBinder<T extends SearchGoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 找到id为iv_goods的控件，强转为ImageView
        View view = (View) finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'");
        // castView checks the found view against the field's type; a view of another type fails
        // here instead of later, when the field is used.
        target.iv_goods = (ImageView) finder.castView(view, R.id.iv_goods, "field 'iv_goods'");
        // 找到id为tv_price_goods的控件，强转为TextView
        view = (View) finder.findRequiredView(source, R.id.tv_price_goods, "field 'tv_price_goods'");
        target.tv_price_goods = (TextView) finder.castView(view, R.id.tv_price_goods, "field 'tv_price_goods'");
        // 找到id为tv_commentNum的控件，强转为TextView
        view = (View) finder.findRequiredView(source, R.id.tv_commentNum, "field 'tv_commentNum'");
        target.tv_commentNum = (TextView) finder.castView(view, R.id.tv_commentNum, "field 'tv_commentNum'");
        // 找到id为tv_goodsInfo的控件，强转为TextView
        view = (View) finder.findRequiredView(source, R.id.tv_goodsInfo, "field 'tv_goodsInfo'");
        target.tv_goodsInfo = (TextView) finder.castView(view, R.id.tv_goodsInfo, "field 'tv_goodsInfo'");
        // 找到id为rl_searchGood的控件，强转为RelativeLayout
        view = (View) finder.findRequiredView(source, R.id.rl_searchGood, "field 'rl_searchGood'");
        target.rl_searchGood = (RelativeLayout) finder.castView(view, R.id.rl_searchGood, "field 'rl_searchGood'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, so any read after unbind sees null.
        target.iv_goods = null;
        target.tv_price_goods = null;
        target.tv_commentNum = null;
        target.tv_goodsInfo = null;
        target.rl_searchGood = null;
    }

}
