/*
 * Connects the five views of SynIndentGoodAdapter.ViewHolder to their layout ids for ButterKnife.
 * bind looks up each id in the source and casts the result onto the matching holder field, and
 * unbind sets those fields back to null. The quoted field names appear in the error raised when a
 * required view is missing or has the wrong type.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class SynIndentGoodAdapter$ViewHolder$$ViewBinder<T extends SynIndentGoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup before its cast.
    View view;
    // findRequiredView raises an error naming the field if the id is absent from the inflated
    // layout, so a layout change that drops an id fails at bind time.
    view = (View)finder.findRequiredView(source, R.id.iv_goods_orderDet, "field 'iv_goods_orderDet'");
    target.iv_goods_orderDet = (ImageView)finder.castView(view, R.id.iv_goods_orderDet, "field 'iv_goods_orderDet'");
    view = (View)finder.findRequiredView(source, R.id.iv_goodName_orderDet, "field 'iv_goodName_orderDet'");
    target.iv_goodName_orderDet = (TextView)finder.castView(view, R.id.iv_goodName_orderDet, "field 'iv_goodName_orderDet'");
    view = (View)finder.findRequiredView(source, R.id.iv_goodsPrice_orderDet, "field 'iv_goodsPrice_orderDet'");
    target.iv_goodsPrice_orderDet = (TextView)finder.castView(view, R.id.iv_goodsPrice_orderDet, "field 'iv_goodsPrice_orderDet'");
    view = (View)finder.findRequiredView(source, R.id.iv_goods_orderTiemDet, "field 'iv_goods_orderTiemDet'");
    target.iv_goods_orderTiemDet = (TextView)finder.castView(view, R.id.iv_goods_orderTiemDet, "field 'iv_goods_orderTiemDet'");
    view = (View)finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = (LinearLayout)finder.castView(view, R.id.ll_parent, "field 'll_parent'");
  }

  /**
   * Clearing the fields drops the holder's references to the views once they are no longer bound.
   */
  @Override
  public void unbind(T target) {
    target.iv_goods_orderDet = null;
    target.iv_goodName_orderDet = null;
    target.iv_goodsPrice_orderDet = null;
    target.iv_goods_orderTiemDet = null;
    target.ll_parent = null;
  }
}
