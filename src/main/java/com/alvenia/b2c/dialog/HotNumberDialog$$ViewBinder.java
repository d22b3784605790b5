/*
 * Binds HotNumberDialog's three annotated views by id. Clicks on the hotline row go to
 * target.onClick through a debouncing listener, and unbind clears the fields.
 */
package com.alvenia.b2c.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class HotNumberDialog$$ViewBinder<T extends com.alvenia.b2c.dialog.HotNumberDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The row is required in the layout, or binding throws. Its debounced listener keeps a quick
    // double tap from starting two calls.
    view = finder.findRequiredView(source, R.id.ll_Kefu_hot_number, "field 'll_Kefu_hot_number' and method 'onClick'");
    target.ll_Kefu_hot_number = finder.castView(view, R.id.ll_Kefu_hot_number, "field 'll_Kefu_hot_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kf_title, "field 'tvtitle'");
    target.tvtitle = finder.castView(view, R.id.tv_kf_title, "field 'tvtitle'");
    // The title and number views get no listeners. They only display text.
    view = finder.findRequiredView(source, R.id.tv_kf_telnumber, "field 'tvnumber'");
    target.tvnumber = finder.castView(view, R.id.tv_kf_telnumber, "field 'tvnumber'");
  }

  /**
   * Only the fields are nulled. The row's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.ll_Kefu_hot_number = null;
    target.tvtitle = null;
    target.tvnumber = null;
  }
}
