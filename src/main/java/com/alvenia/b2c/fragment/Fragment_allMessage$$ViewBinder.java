/*
 * Connects the four @Bind fields of Fragment_allMessage to views in the inflated layout and
 * releases them again.
 */
package com.alvenia.b2c.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class Fragment_allMessage$$ViewBinder<T extends Fragment_allMessage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's type; findRequiredView fails with the
   * quoted field description if the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_swiperefresh_mes, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.common_swiperefresh_mes, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.common_listview_mes, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_listview_mes, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mClickRetry'");
    target.mClickRetry = finder.castView(view, R.id.common_click_retry_tv, "field 'mClickRetry'");
  }

  /**
   * Nulls the same four fields so the fragment no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.mListView = null;
    target.mNoDataLayout = null;
    target.mClickRetry = null;
  }
}
