/*
 * Binds the annotated view fields of Fragment_my_auction from a source view through ButterKnife's
 * Finder and connects the back container's click to backClick. findRequiredView throws if an id is
 * missing, using the given description to name the field in the error. unbind sets the same seven
 * fields back to null.
 */
package com.alvenia.b2c.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class Fragment_my_auction$$ViewBinder<T extends Fragment_my_auction> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is cast into the field and then given the click listener, so one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.ll_back_myauc, "field 'll_back_myauc' and method 'backClick'");
    target.ll_back_myauc = finder.castView(view, R.id.ll_back_myauc, "field 'll_back_myauc'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so
    // backClick runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_myComplete, "field 'lv_myComplete'");
    target.lv_myComplete = finder.castView(view, R.id.lv_myComplete, "field 'lv_myComplete'");
    view = finder.findRequiredView(source, R.id.iv_cursor, "field 'iv_cursor'");
    target.iv_cursor = finder.castView(view, R.id.iv_cursor, "field 'iv_cursor'");
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'tv_tab'");
    target.tv_tab = finder.castView(view, R.id.tv_tab, "field 'tv_tab'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1'");
    target.tv_tab1 = finder.castView(view, R.id.tv_tab1, "field 'tv_tab1'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2'");
    target.tv_tab2 = finder.castView(view, R.id.tv_tab2, "field 'tv_tab2'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3'");
    target.tv_tab3 = finder.castView(view, R.id.tv_tab3, "field 'tv_tab3'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.ll_back_myauc = null;
    target.lv_myComplete = null;
    target.iv_cursor = null;
    target.tv_tab = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
  }
}
