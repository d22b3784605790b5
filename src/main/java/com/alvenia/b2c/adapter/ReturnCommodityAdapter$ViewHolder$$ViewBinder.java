/*
 * Binds the eleven views of a ReturnCommodityAdapter.ViewHolder to their ids and releases them.
 * ButterKnife.bind in the holder's constructor finds this class by name and calls bind with the
 * row view as source. Each id is looked up, checked as present by findRequiredView, and cast to
 * the field's type. The quoted field name appears only in ButterKnife's error when a view is
 * missing.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class ReturnCommodityAdapter$ViewHolder$$ViewBinder<T extends ReturnCommodityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ in form, e.g. R.id.tv_return_bianhao fills tvReturnBianhao and
    // R.id.iv_product_icon fills ivIcon; the pairing follows the @Bind annotations in the holder.
    view = finder.findRequiredView(source, R.id.tv_return_bianhao, "field 'tvReturnBianhao'");
    target.tvReturnBianhao = finder.castView(view, R.id.tv_return_bianhao, "field 'tvReturnBianhao'");
    view = finder.findRequiredView(source, R.id.tv_return_state, "field 'tvReturnState'");
    target.tvReturnState = finder.castView(view, R.id.tv_return_state, "field 'tvReturnState'");
    view = finder.findRequiredView(source, R.id.tv_return_dd, "field 'tvReturnDd'");
    target.tvReturnDd = finder.castView(view, R.id.tv_return_dd, "field 'tvReturnDd'");
    view = finder.findRequiredView(source, R.id.tv_return_number, "field 'tvReturnNumber'");
    target.tvReturnNumber = finder.castView(view, R.id.tv_return_number, "field 'tvReturnNumber'");
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime'");
    target.tvReturnTime = finder.castView(view, R.id.tv_return_time, "field 'tvReturnTime'");
    view = finder.findRequiredView(source, R.id.iv_product_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_product_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_return_count, "field 'tvReturnCount'");
    target.tvReturnCount = finder.castView(view, R.id.tv_return_count, "field 'tvReturnCount'");
    view = finder.findRequiredView(source, R.id.tv_trade_money, "field 'tvTradeMoney'");
    target.tvTradeMoney = finder.castView(view, R.id.tv_trade_money, "field 'tvTradeMoney'");
    view = finder.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney'");
    target.tvReturnMoney = finder.castView(view, R.id.tv_return_money, "field 'tvReturnMoney'");
    view = finder.findRequiredView(source, R.id.refuseCase, "field 'refuseCase'");
    target.refuseCase = finder.castView(view, R.id.refuseCase, "field 'refuseCase'");
  }

  /**
   * Nulls the same eleven fields that bind set, so the holder stops referencing the row.
   */
  @Override public void unbind(T target) {
    target.tvReturnBianhao = null;
    target.tvReturnState = null;
    target.tvReturnDd = null;
    target.tvReturnNumber = null;
    target.tvReturnTime = null;
    target.ivIcon = null;
    target.tvProductName = null;
    target.tvReturnCount = null;
    target.tvTradeMoney = null;
    target.tvReturnMoney = null;
    target.refuseCase = null;
  }
}
