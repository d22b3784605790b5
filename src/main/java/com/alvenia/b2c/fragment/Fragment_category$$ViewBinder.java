/*
 * Connects the category fragment to its layout. bind finds five required views by id, puts them
 * into the target's fields and sends clicks on the search bar to onClickView; unbind nulls the
 * same five fields. Some field names differ from their ids: ll_labelView fills ll_dynView,
 * scrollview fills sv_reb and view_pager fills goods_pager.
 */
package com.alvenia.b2c.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.NoScrollViewPager;
import com.renlavex.widget.ReboundScrollView;
import com.alvenia.b2c.R;

public class Fragment_category$$ViewBinder<T extends com.alvenia.b2c.fragment.Fragment_category> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    target.common_no_data_layout = (LinearLayout) finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClickView'");
    target.search = (LinearLayout) finder.castView(view, R.id.search, "field 'search'");
    // Search clicks go through the debounced listener to onClickView with the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_labelView, "field 'll_dynView'");
    target.ll_dynView = (LinearLayout) finder.castView(view, R.id.ll_labelView, "field 'll_dynView'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'sv_reb'");
    target.sv_reb = (ReboundScrollView) finder.castView(view, R.id.scrollview, "field 'sv_reb'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'goods_pager'");
    target.goods_pager = (NoScrollViewPager) finder.castView(view, R.id.view_pager, "field 'goods_pager'");
  }

  @Override public void unbind(T target) {
    target.common_no_data_layout = null;
    target.search = null;
    target.ll_dynView = null;
    target.sv_reb = null;
    target.goods_pager = null;
  }
}
