/*
 * Binds CallDialog's three annotated views by id. Clicks on the number and cancel views go to
 * target.onClick through debouncing listeners, and unbind clears the fields again.
 */
package com.alvenia.b2c.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class CallDialog$$ViewBinder<T extends com.alvenia.b2c.dialog.CallDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone'");
    target.tvCallPhone = finder.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'");
    view = finder.findRequiredView(source, R.id.tv_call_number, "field 'tvCallNumber' and method 'onClick'");
    target.tvCallNumber = finder.castView(view, R.id.tv_call_number, "field 'tvCallNumber'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after the first, so a
    // double tap starts only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call_cancel, "field 'btnCallCancel' and method 'onClick'");
    target.btnCallCancel = finder.castView(view, R.id.btn_call_cancel, "field 'btnCallCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbinding only nulls the fields. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvCallPhone = null;
    target.tvCallNumber = null;
    target.btnCallCancel = null;
  }
}
