/*
 * Butter Knife view binder for ShippingAddressActivity. bind looks up each required view by id,
 * casts it into the matching field of the target, and routes clicks on the add-address button and
 * the back layout to the target's onClick through debouncing listeners. unbind nulls the same five
 * fields again.
 */
package com.alvenia.b2c.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;

public class ShippingAddressActivity$$ViewBinder<T extends com.alvenia.b2c.setting.ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.address_dialog_listView, "field 'listview'");
    target.listview = finder.castView(view, R.id.address_dialog_listView, "field 'listview'");
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // delivered, so one tap triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fanhui, "field 'll_fanhui' and method 'onClick'");
    target.ll_fanhui = finder.castView(view, R.id.ll_fanhui, "field 'll_fanhui'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mLytNoData'");
    target.mLytNoData = finder.castView(view, R.id.common_no_data_layout, "field 'mLytNoData'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mTxtClickRetry'");
    target.mTxtClickRetry = finder.castView(view, R.id.common_click_retry_tv, "field 'mTxtClickRetry'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.btnAddAddress = null;
    target.ll_fanhui = null;
    target.mLytNoData = null;
    target.mTxtClickRetry = null;
  }
}
