/*
 * Binds the payment footer's views into a FooterHolder: the payment row, the delivery-cost text
 * and the buyer-message input. bind finds each by id, casts it and assigns it, and unbind sets
 * each back to null. Every lookup is required, so the footer layout must contain all three ids.
 */
package com.alvenia.b2c.auc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.widget.CustomClearEditText;
import com.alvenia.b2c.R;

public class AucPayActivity$FooterHolder$$ViewBinder<T extends AucPayActivity.FooterHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pay_linear, "field 'linearPay'");
      target.linearPay = (LinearLayout) finder.castView(view, R.id.pay_linear, "field 'linearPay'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay_delivery, "field 'tvPay'");
      target.tvPay = (TextView) finder.castView(view, R.id.tv_pay_delivery, "field 'tvPay'");
    view = (View) finder.findRequiredView(source, R.id.edit_buyer, "field 'editBuyer'");
      // The input is cast to the custom clear-text edit field, so a different view type under this
      // id fails the cast.
      target.editBuyer = (CustomClearEditText) finder.castView(view, R.id.edit_buyer, "field 'editBuyer'");
  }

  @Override
  public void unbind(final T target) {
      target.linearPay = null;
      target.tvPay = null;
      target.editBuyer = null;
  }
}
