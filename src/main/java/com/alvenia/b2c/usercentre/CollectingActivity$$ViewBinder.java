/*
 * Binds six views of a CollectingActivity by resource id and casts each into its target field. The
 * back layout also gets a debouncing click listener that forwards to the target's onClick. unbind
 * sets the six fields back to null; the listener stays attached to the view itself. A missing id
 * makes findRequiredView raise an error whose description names the field, and for the back layout
 * also the method.
 */
package com.alvenia.b2c.usercentre;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;

/**
 * 绑定 CollectingActivity 的视图及返回点击
 *
 */
public class CollectingActivity$$ViewBinder<T extends CollectingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_collect_back, "field 'llCollectBack' and method 'onClick'");
    target.llCollectBack = finder.castView(view, R.id.ll_collect_back, "field 'llCollectBack'");
    // Butter Knife's DebouncingOnClickListener suppresses repeated clicks that arrive in quick
    // succession, so a double tap calls onClick, and thus finish, only once. target is final so
    // the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The same local is reused from here on; the listener set above keeps its own reference to the
    // earlier view.
    view = finder.findRequiredView(source, R.id.common_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.common_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.common_swiperefresh, "field 'mSwiperefresh'");
    target.mSwiperefresh = finder.castView(view, R.id.common_swiperefresh, "field 'mSwiperefresh'");
    view = finder.findRequiredView(source, R.id.common_no_data_iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.common_no_data_iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'tvClickRetry'");
    target.tvClickRetry = finder.castView(view, R.id.common_click_retry_tv, "field 'tvClickRetry'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'noDataLayout'");
  }

  /**
   * Nulls only the fields; the back view's listener is left in place.
   */
  @Override public void unbind(T target) {
    target.llCollectBack = null;
    target.mListview = null;
    target.mSwiperefresh = null;
    target.noDataIv = null;
    target.tvClickRetry = null;
    target.noDataLayout = null;
  }
}
