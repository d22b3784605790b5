/*
 * Binds six views of the layout to the activity's fields by id, casting each to its field type,
 * and routes taps on the search bar and the back area to the activity's onClick. unbind sets the
 * same six fields to null again.
 */
package com.alvenia.b2c.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class CategoryaucActivity$$ViewBinder<T extends com.alvenia.b2c.user.CategoryaucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.ll_dynView, "field 'll_dynView'");
    target.ll_dynView = finder.castView(view, R.id.ll_dynView, "field 'll_dynView'");
    view = finder.findRequiredView(source, R.id.sv_reb, "field 'sv_reb'");
    target.sv_reb = finder.castView(view, R.id.sv_reb, "field 'sv_reb'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    target.common_no_data_layout = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    view = finder.findRequiredView(source, R.id.goods_pager, "field 'goods_pager'");
    target.goods_pager = finder.castView(view, R.id.goods_pager, "field 'goods_pager'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.ll_jumpSearch, "field 'll_jumpSearch' and method 'onClick'");
    target.ll_jumpSearch = finder.castView(view, R.id.ll_jumpSearch, "field 'll_jumpSearch'");
    // The debouncing listener drops taps that come in quick succession, so onClick is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back_search, "field 'll_back_search' and method 'onClick'");
    target.ll_back_search = finder.castView(view, R.id.ll_back_search, "field 'll_back_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the views be freed once the activity is done with them.
   */
  @Override public void unbind(T target) {
    target.ll_dynView = null;
    target.sv_reb = null;
    target.common_no_data_layout = null;
    target.goods_pager = null;
    target.ll_jumpSearch = null;
    target.ll_back_search = null;
  }
}
