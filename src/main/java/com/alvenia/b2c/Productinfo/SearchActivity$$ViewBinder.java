/*
 * Looks up the views of a SearchActivity layout by resource id, stores each one in the matching
 * field of the activity and sends clicks on four of them to its click method. Every lookup is
 * required, so a layout that lacks one of these ids fails at bind time instead of leaving a null
 * field. unbind clears the nine stored fields; the view at ll_back_search only receives a listener
 * and is never stored, so unbind has nothing to clear for it.
 */
package com.alvenia.b2c.Productinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.AutoNextLineLinearlayout;
import com.renlavex.widget.CustomClearEditText;
import com.alvenia.b2c.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_pm, "field 'tv_product_pm' and method 'click'");
    target.tv_product_pm = finder.castView(view, R.id.tv_product_pm, "field 'tv_product_pm'");
    // DebouncingOnClickListener ignores taps that come in quick succession, so a rapid double tap
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'click'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.lin, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.tag_lin, "field 'mTagContainer'");
    target.mTagContainer = finder.castView(view, R.id.tag_lin, "field 'mTagContainer'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'mHistoryListView'");
    target.mHistoryListView = finder.castView(view, R.id.history_list, "field 'mHistoryListView'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.search_et, "field 'mSearchEditText'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mClick_try' and method 'click'");
    target.mClick_try = finder.castView(view, R.id.common_click_retry_tv, "field 'mClick_try'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.similarityCommodity, "field 'mSimilarityCommodity'");
    target.mSimilarityCommodity = finder.castView(view, R.id.similarityCommodity, "field 'mSimilarityCommodity'");
    // Only a listener is attached here, because the activity declares no field for this view.
    view = finder.findRequiredView(source, R.id.ll_back_search, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Nulls the fields so the activity no longer holds its views; the listeners set in bind stay on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_product_pm = null;
    target.ll_search = null;
    target.mRoot = null;
    target.mTagContainer = null;
    target.mHistoryListView = null;
    target.mSearchEditText = null;
    target.mNoDataLayout = null;
    target.mClick_try = null;
    target.mSimilarityCommodity = null;
  }
}
