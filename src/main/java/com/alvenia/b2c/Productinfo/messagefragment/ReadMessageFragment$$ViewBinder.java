/*
 * Wires four views of an inflated layout into the package-visible fields of a ReadMessageFragment
 * and clears them later; ButterKnife.bind and ButterKnife.unbind on that fragment reach this
 * class.
 */
package com.alvenia.b2c.Productinfo.messagefragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;

public class ReadMessageFragment$$ViewBinder<T extends ReadMessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found in source and cast to its field's type; findRequiredView throws when an id is
   * missing, quoting the field name, so the layout must include all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_swiperefresh_mes, "field 'mSrl'");
    target.mSrl = finder.castView(view, R.id.common_swiperefresh_mes, "field 'mSrl'");
    view = finder.findRequiredView(source, R.id.common_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mLytNoData'");
    target.mLytNoData = finder.castView(view, R.id.common_no_data_layout, "field 'mLytNoData'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mTxtClickTetry'");
    target.mTxtClickTetry = finder.castView(view, R.id.common_click_retry_tv, "field 'mTxtClickTetry'");
  }

  /**
   * Nulling the fields releases the old layout's views; they must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.mSrl = null;
    target.mListView = null;
    target.mLytNoData = null;
    target.mTxtClickTetry = null;
  }
}
