/*
 * Looks up the swipe-refresh layout, list and empty view of a GongaoFragment by id in a source
 * view, casts each to its field's type and assigns it, then nulls all three fields on unbind.
 */
package com.alvenia.b2c.Productinfo.gonggaofragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class GongaoFragment$$ViewBinder<T extends com.alvenia.b2c.Productinfo.gonggaofragment.GongaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_swiperefresh, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.common_swiperefresh, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.common_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_listview, "field 'mListView'");
    // The emptyView field is a SwipeRefreshLayout, so the view with this id must be one or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind(T target) {
    target.mSrl = null;
    target.mListView = null;
    target.emptyView = null;
  }
}
