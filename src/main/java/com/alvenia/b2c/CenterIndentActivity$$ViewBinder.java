/*
 * Wires the order screen's views by resource id. bind looks up nine required views in the source
 * and casts each into the matching field of the target. It gives the seven tab layouts, including
 * the exit layout, a debouncing click listener, and each listener forwards to the activity's
 * single onClick. unbind clears the same nine fields. ButterKnife.bind(this) in the activity
 * reaches this binder right after setContentView, so the fields are set before initView reads
 * them.
 */
package com.alvenia.b2c;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so the same binding serves subclasses of the activity. The target fields are
 * assigned directly, so they cannot be private.
 */
public class CenterIndentActivity$$ViewBinder<T extends CenterIndentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description lets the finder name the missing field or method when the id is not
    // in the layout.
    view = finder.findRequiredView(source, R.id.vp_indent, "field 'vp_indent'");
    target.vp_indent = finder.castView(view, R.id.vp_indent, "field 'vp_indent'");
    view = finder.findRequiredView(source, R.id.ll_indent_all, "field 'll_indent_all' and method 'onClick'");
    target.ll_indent_all = finder.castView(view, R.id.ll_indent_all, "field 'll_indent_all'");
    // The debouncing listener ignores further clicks until the current one has gone through, so a
    // quick double tap on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_indent_dfk, "field 'll_indent_dfk' and method 'onClick'");
    target.ll_indent_dfk = finder.castView(view, R.id.ll_indent_dfk, "field 'll_indent_dfk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_indent_dfh, "field 'll_indent_dfh' and method 'onClick'");
    target.ll_indent_dfh = finder.castView(view, R.id.ll_indent_dfh, "field 'll_indent_dfh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_indent_ywc, "field 'll_indent_ywc' and method 'onClick'");
    target.ll_indent_ywc = finder.castView(view, R.id.ll_indent_ywc, "field 'll_indent_ywc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_indent_yfh, "field 'll_indent_yfh' and method 'onClick'");
    target.ll_indent_yfh = finder.castView(view, R.id.ll_indent_yfh, "field 'll_indent_yfh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_indent_yqx, "field 'll_indent_yqx' and method 'onClick'");
    target.ll_indent_yqx = finder.castView(view, R.id.ll_indent_yqx, "field 'll_indent_yqx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cursor image gets no listener; the activity only moves it while pages scroll.
    view = finder.findRequiredView(source, R.id.iv_cursor_indent, "field 'iv_cursor_indent'");
    target.iv_cursor_indent = finder.castView(view, R.id.iv_cursor_indent, "field 'iv_cursor_indent'");
    view = finder.findRequiredView(source, R.id.ll_finishOrder, "field 'll_finishOrder' and method 'onClick'");
    target.ll_finishOrder = finder.castView(view, R.id.ll_finishOrder, "field 'll_finishOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned; the click listeners set in bind stay on the views.
    target.vp_indent = null;
    target.ll_indent_all = null;
    target.ll_indent_dfk = null;
    target.ll_indent_dfh = null;
    target.ll_indent_ywc = null;
    target.ll_indent_yfh = null;
    target.ll_indent_yqx = null;
    target.iv_cursor_indent = null;
    target.ll_finishOrder = null;
  }
}
