/*
 * Copies the four view references of an Adapter_browse row holder out of the inflated row and
 * clears them again on unbind; ButterKnife.bind in the holder's constructor is what runs bind.
 */
package com.alvenia.b2c.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class Adapter_browse$ViewHolder$$ViewBinder<T extends Adapter_browse.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView looks the id up under source and raises an error quoting the field
   * string when the layout lacks it; castView then casts to the field's declared type, so the
   * layout's widgets must really be an ImageView and TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_recommendGoods, "field 'iv_recommendGoods'");
    target.iv_recommendGoods = finder.castView(view, R.id.iv_recommendGoods, "field 'iv_recommendGoods'");
    view = finder.findRequiredView(source, R.id.tv_price_goods, "field 'tv_price_goods'");
    target.tv_price_goods = finder.castView(view, R.id.tv_price_goods, "field 'tv_price_goods'");
    view = finder.findRequiredView(source, R.id.tv_commentNum, "field 'tv_commentNum'");
    target.tv_commentNum = finder.castView(view, R.id.tv_commentNum, "field 'tv_commentNum'");
    view = finder.findRequiredView(source, R.id.tv_goodsInfo, "field 'tv_goodsInfo'");
    target.tv_goodsInfo = finder.castView(view, R.id.tv_goodsInfo, "field 'tv_goodsInfo'");
  }

  @Override public void unbind(T target) {
    target.iv_recommendGoods = null;
    target.tv_price_goods = null;
    target.tv_commentNum = null;
    target.tv_goodsInfo = null;
  }
}
