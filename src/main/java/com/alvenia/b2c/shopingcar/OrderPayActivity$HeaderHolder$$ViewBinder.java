/*
 * Fills the five header views of OrderPayActivity.HeaderHolder from the inflated address row. This
 * runs when the holder is constructed, and each lookup fails with the quoted description if its id
 * is absent from that row. unbind clears the fields.
 */
package com.alvenia.b2c.shopingcar;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class OrderPayActivity$HeaderHolder$$ViewBinder<T extends OrderPayActivity.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The header layout itself is bound as a field. The activity's click listener, however, is set
    // on the inflated root view, not on this one.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.no_default_address, "field 'noDefaultAddress'");
    target.noDefaultAddress = finder.castView(view, R.id.no_default_address, "field 'noDefaultAddress'");
  }

  /**
   * Clears all five references, leaving the holder with no views. The activity's address callbacks
   * must not use the holder after this.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.header = null;
    target.noDefaultAddress = null;
  }
}
