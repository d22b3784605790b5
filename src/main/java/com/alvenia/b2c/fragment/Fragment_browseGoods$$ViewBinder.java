/*
 * Wires the browse-goods fragment to its inflated layout. bind finds the no-data layout, the retry
 * text view and the goods grid by resource id, and casts each into the matching target field. It
 * also sends retry clicks to the fragment's onClick. unbind clears the same three fields, so bind
 * must run before the fragment touches any of them.
 */
package com.alvenia.b2c.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.R;

public class Fragment_browseGoods$$ViewBinder<T extends com.alvenia.b2c.fragment.Fragment_browseGoods> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and fails if the id is absent from source, so the layout must hold
    // all three views.
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = (LinearLayout) finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'common_click_retry_tv' and method 'onClick'");
    target.common_click_retry_tv = (TextView) finder.castView(view, R.id.common_click_retry_tv, "field 'common_click_retry_tv'");
    // The debounced listener passes the clicked view to onClick, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vp_goodsRecommend, "field 'vp_goodsRecommend'");
    target.vp_goodsRecommend = (NoScrollGridView) finder.castView(view, R.id.vp_goodsRecommend, "field 'vp_goodsRecommend'");
  }

  @Override public void unbind(T target) {
    target.mNoDataLayout = null;
    target.common_click_retry_tv = null;
    target.vp_goodsRecommend = null;
  }
}
