/*
 * Binds the five views of a Productinfo_ListViewtuijianAdapter.ViewHolder and releases them;
 * ButterKnife.bind finds this class by its name when the holder is constructed. bind looks each id
 * up in the given source view and casts it to the field's type. The quoted field name is used only
 * in the error ButterKnife raises if a required view is absent.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class Productinfo_ListViewtuijianAdapter$ViewHolder$$ViewBinder<T extends Productinfo_ListViewtuijianAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'");
    target.iv_goods = finder.castView(view, R.id.iv_goods, "field 'iv_goods'");
    view = finder.findRequiredView(source, R.id.tv_price_goods, "field 'tv_price_goods'");
    target.tv_price_goods = finder.castView(view, R.id.tv_price_goods, "field 'tv_price_goods'");
    view = finder.findRequiredView(source, R.id.tv_commentNum, "field 'tv_commentNum'");
    target.tv_commentNum = finder.castView(view, R.id.tv_commentNum, "field 'tv_commentNum'");
    view = finder.findRequiredView(source, R.id.tv_goodsInfo, "field 'tv_goodsInfo'");
    target.tv_goodsInfo = finder.castView(view, R.id.tv_goodsInfo, "field 'tv_goodsInfo'");
    view = finder.findRequiredView(source, R.id.rl_searchGood, "field 'rl_searchGood'");
    target.rl_searchGood = finder.castView(view, R.id.rl_searchGood, "field 'rl_searchGood'");
  }

  /**
   * Clears every bound field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.iv_goods = null;
    target.tv_price_goods = null;
    target.tv_commentNum = null;
    target.tv_goodsInfo = null;
    target.rl_searchGood = null;
  }
}
