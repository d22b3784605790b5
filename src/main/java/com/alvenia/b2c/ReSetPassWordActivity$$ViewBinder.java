/*
 * Wires the reset-password screen's views into the activity. bind looks up each required view by
 * id in the source and casts it into the matching field on the target. For the back row, the code
 * button and the confirm button, it also attaches a listener that forwards the click to the
 * target's onClick. unbind nulls the same seven fields, so the activity no longer holds them after
 * teardown.
 */
package com.alvenia.b2c;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.CustomClearEditText;

public class ReSetPassWordActivity$$ViewBinder<T extends ReSetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the description string is
    // what names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_forget_back, "field 'll_forget_back' and method 'onClick'");
    target.ll_forget_back = finder.castView(view, R.id.ll_forget_back, "field 'll_forget_back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etValidate, "field 'etValidate'");
    target.etValidate = finder.castView(view, R.id.etValidate, "field 'etValidate'");
    view = finder.findRequiredView(source, R.id.etbNewPass, "field 'etbNewPass'");
    target.etbNewPass = finder.castView(view, R.id.etbNewPass, "field 'etbNewPass'");
    view = finder.findRequiredView(source, R.id.etNewPass2, "field 'etNewPass2'");
    target.etNewPass2 = finder.castView(view, R.id.etNewPass2, "field 'etNewPass2'");
    // All three clickable views share the single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tvValidate, "field 'tvValidate' and method 'onClick'");
    target.tvValidate = finder.castView(view, R.id.tvValidate, "field 'tvValidate'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnok, "field 'btnok' and method 'onClick'");
    target.btnok = finder.castView(view, R.id.btnok, "field 'btnok'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ll_forget_back = null;
    target.etPhone = null;
    target.etValidate = null;
    target.etbNewPass = null;
    target.etNewPass2 = null;
    target.tvValidate = null;
    target.btnok = null;
  }
}
