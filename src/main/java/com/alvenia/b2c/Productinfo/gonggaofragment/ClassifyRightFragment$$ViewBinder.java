/*
 * Assigns the grid and no-data views of a ClassifyRightFragment from the views with the matching
 * ids in a source view, and clears both fields again on unbind so the fragment no longer holds
 * them.
 */
package com.alvenia.b2c.Productinfo.gonggaofragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class ClassifyRightFragment$$ViewBinder<T extends com.alvenia.b2c.Productinfo.gonggaofragment.ClassifyRightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.classify_gridView, "field 'cly_gredview'");
    target.cly_gredview = finder.castView(view, R.id.classify_gridView, "field 'cly_gredview'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    target.common_no_data_layout = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
  }

  @Override
  public void unbind(T target) {
    target.cly_gredview = null;
    target.common_no_data_layout = null;
  }
}
