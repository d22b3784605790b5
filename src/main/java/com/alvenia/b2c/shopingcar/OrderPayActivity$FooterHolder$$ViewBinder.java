/*
 * Fills the three public views of OrderPayActivity.FooterHolder from the inflated footer row when
 * the holder is constructed. unbind clears them again.
 */
package com.alvenia.b2c.shopingcar;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class OrderPayActivity$FooterHolder$$ViewBinder<T extends OrderPayActivity.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_linear, "field 'linearPay'");
    target.linearPay = finder.castView(view, R.id.pay_linear, "field 'linearPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_delivery, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay_delivery, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.edit_buyer, "field 'editBuyer'");
    target.editBuyer = finder.castView(view, R.id.edit_buyer, "field 'editBuyer'");
  }

  /**
   * Nulls the three footer fields. Code that reads them after this gets null.
   */
  @Override public void unbind(T target) {
    target.linearPay = null;
    target.tvPay = null;
    target.editBuyer = null;
  }
}
