/*
 * Binds the views of FilterActivity's layout to the activity's fields by resource id and routes
 * clicks on six of them to the activity's onClick method. bind must run after the layout is set,
 * because each lookup is required and fails if the id is absent. unbind clears every field that
 * bind filled, so the activity stops referencing the views. The description passed with each
 * lookup names the field, and for clickable views also the method, for the error raised when a
 * view is missing or has the wrong type.
 */
package com.alvenia.b2c;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.CustomClearEditText;
import com.renlavex.widget.MyListView;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks the view up in source, failing with the given description if it is
   * not there, then casts it to the field's declared type. The one local view is reused for every
   * lookup, so each listener is attached right after its own lookup and before the next lookup
   * overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mClickRetry'");
    target.mClickRetry = finder.castView(view, R.id.common_click_retry_tv, "field 'mClickRetry'");
    view = finder.findRequiredView(source, R.id.common_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_pmgood_tab0, "field 'tv_pmgood_tab0' and method 'onClick'");
    target.tv_pmgood_tab0 = finder.castView(view, R.id.tv_pmgood_tab0, "field 'tv_pmgood_tab0'");
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the dropdown or finishes the screen only once. The click is passed to onClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two other tab labels get no listener; only their enclosing layouts, bound below, react
    // to clicks.
    view = finder.findRequiredView(source, R.id.tv_pmgood_tab1, "field 'tv_pmgood_tab1'");
    target.tv_pmgood_tab1 = finder.castView(view, R.id.tv_pmgood_tab1, "field 'tv_pmgood_tab1'");
    view = finder.findRequiredView(source, R.id.tv_pmgood_tab2, "field 'tv_pmgood_tab2'");
    target.tv_pmgood_tab2 = finder.castView(view, R.id.tv_pmgood_tab2, "field 'tv_pmgood_tab2'");
    view = finder.findRequiredView(source, R.id.rl_pmgood_tab0, "field 'rl_pmgood_tab0' and method 'onClick'");
    target.rl_pmgood_tab0 = finder.castView(view, R.id.rl_pmgood_tab0, "field 'rl_pmgood_tab0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pmgood_tab1, "field 'rl_pmgood_tab1' and method 'onClick'");
    target.rl_pmgood_tab1 = finder.castView(view, R.id.rl_pmgood_tab1, "field 'rl_pmgood_tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pmgood_tab2, "field 'rl_pmgood_tab2' and method 'onClick'");
    target.rl_pmgood_tab2 = finder.castView(view, R.id.rl_pmgood_tab2, "field 'rl_pmgood_tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tabTitle_pm, "field 'll_tabTitle_pm'");
    target.ll_tabTitle_pm = finder.castView(view, R.id.ll_tabTitle_pm, "field 'll_tabTitle_pm'");
    view = finder.findRequiredView(source, R.id.ll_back_search_pm, "field 'll_back_search_pm' and method 'onClick'");
    target.ll_back_search_pm = finder.castView(view, R.id.ll_back_search_pm, "field 'll_back_search_pm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'onClick'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_swiperefresh, "field 'commonSwiperefresh'");
    target.commonSwiperefresh = finder.castView(view, R.id.common_swiperefresh, "field 'commonSwiperefresh'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mNoDataLayout = null;
    target.mClickRetry = null;
    target.mListView = null;
    target.tv_pmgood_tab0 = null;
    target.tv_pmgood_tab1 = null;
    target.tv_pmgood_tab2 = null;
    target.rl_pmgood_tab0 = null;
    target.rl_pmgood_tab1 = null;
    target.rl_pmgood_tab2 = null;
    target.ll_tabTitle_pm = null;
    target.ll_back_search_pm = null;
    target.search_et = null;
    target.commonSwiperefresh = null;
  }
}
