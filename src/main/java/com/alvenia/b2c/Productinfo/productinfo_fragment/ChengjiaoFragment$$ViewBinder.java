/*
 * Connects a ChengjiaoFragment to its list, no-data layout and retry text: bind resolves each by
 * resource id under the source and casts it into the field, and unbind clears the three fields.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.widget.AutoListView;
import com.alvenia.b2c.R;

public class ChengjiaoFragment$$ViewBinder<T extends com.alvenia.b2c.Productinfo.productinfo_fragment.ChengjiaoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fragment's initViews and response handling use all three fields, so bind must have run
   * before them; a missing view fails here with the field's name.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_chengjiao_listView, "field 'chengjiao_listView'");
    target.chengjiao_listView = finder.castView(view, R.id.product_chengjiao_listView, "field 'chengjiao_listView'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data'");
    target.common_no_data = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'common_click_retry_tv'");
    target.common_click_retry_tv = finder.castView(view, R.id.common_click_retry_tv, "field 'common_click_retry_tv'");
  }

  @Override
  public void unbind(T target) {
    target.chengjiao_listView = null;
    target.common_no_data = null;
    target.common_click_retry_tv = null;
  }
}
