/*
 * Connects ReturnActivity's annotated view fields to the views of its inflated layout. bind looks
 * up each id in the source through the finder, casts the view to the field's declared type and
 * stores it on the target. It also wires the back row to the target's onClick. unbind clears the
 * same six fields afterwards. bind must run after the layout has been set, because every lookup is
 * required.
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

public class ReturnActivity$$ViewBinder<T extends ReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the field and method in the error raised when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_return_back, "field 'llReturnBack' and method 'onClick'");
    target.llReturnBack = finder.castView(view, R.id.ll_return_back, "field 'llReturnBack'");
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap on the back row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.common_listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.common_listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.common_swiperefresh, "field 'mSwiperefresh'");
    target.mSwiperefresh = finder.castView(view, R.id.common_swiperefresh, "field 'mSwiperefresh'");
    view = finder.findRequiredView(source, R.id.common_no_data_iv, "field 'mNoDataIv'");
    target.mNoDataIv = finder.castView(view, R.id.common_no_data_iv, "field 'mNoDataIv'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mClickRetryTv'");
    target.mClickRetryTv = finder.castView(view, R.id.common_click_retry_tv, "field 'mClickRetryTv'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'noDataLayout'");
  }

  /**
   * Nulling the fields lets the activity stop holding references to its views once binding is
   * released.
   */
  @Override public void unbind(T target) {
    target.llReturnBack = null;
    target.mListview = null;
    target.mSwiperefresh = null;
    target.mNoDataIv = null;
    target.mClickRetryTv = null;
    target.noDataLayout = null;
  }
}
