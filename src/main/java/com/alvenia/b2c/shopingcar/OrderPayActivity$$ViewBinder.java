/*
 * Binds the views of OrderPayActivity's layout to its annotated fields and routes clicks on the
 * commit button and the back button to the activity's onClick. Each required view is looked up by
 * resource id and cast to its field's type, and the lookup fails with the quoted description if
 * the id is missing. unbind clears those fields again.
 */
package com.alvenia.b2c.shopingcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Reuses one local view variable for each lookup, so each field is assigned right after its
    // own lookup and before the next one replaces it.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'");
    target.linearBottom = finder.castView(view, R.id.linear_bottom, "field 'linearBottom'");
    view = finder.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit_order, "field 'tvCommit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so the commit action
    // is not run twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The back view gets only a click listener, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the six bound fields. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.totalMoney = null;
    target.root = null;
    target.linearBottom = null;
    target.tvCommit = null;
    target.title = null;
  }
}
