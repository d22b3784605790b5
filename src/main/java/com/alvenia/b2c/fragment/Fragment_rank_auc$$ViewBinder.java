/*
 * Binds the ranking fragment's list, no-data layout and retry text view from the source view into
 * the target's fields by id. Retry clicks are routed to the target's onClick, and unbind clears
 * the three fields again.
 */
package com.alvenia.b2c.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.AutoListView;
import com.alvenia.b2c.R;

public class Fragment_rank_auc$$ViewBinder<T extends Fragment_rank_auc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so all three views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.lv_rank, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_rank, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mClickRetry' and method 'onClick'");
    target.mClickRetry = finder.castView(view, R.id.common_click_retry_tv, "field 'mClickRetry'");
    // The listener is set on the same view that was just cast into mClickRetry, so onClick
    // receives that exact instance. The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mNoDataLayout = null;
    target.mClickRetry = null;
  }
}
