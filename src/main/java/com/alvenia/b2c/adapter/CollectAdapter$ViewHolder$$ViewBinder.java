/*
 * Fills the five view fields of CollectAdapter.ViewHolder from a collection row and clears them on
 * unbind; CollectAdapter's ViewHolder constructor reaches this through ButterKnife.bind.
 */
package com.alvenia.b2c.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Field names and ids differ here: ivIcon comes from iv_commodity_icon, tvName and tvPrice come
   * from the commodity name and price ids, and btnCancel comes from btn_cancel_collection. Only
   * rl_parent matches its id, and a missing or wrongly typed view throws with the quoted field
   * name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_commodity_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_commodity_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_commodity_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_commodity_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.btn_cancel_collection, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel_collection, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rl_parent'");
    target.rl_parent = finder.castView(view, R.id.rl_parent, "field 'rl_parent'");
  }

  /**
   * Mirrors the five assignments in bind.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.btnCancel = null;
    target.rl_parent = null;
  }
}
