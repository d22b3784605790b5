/*
 * Connects the fields of a PingLunFragment to views found in a given source by id, and clears them
 * again. bind looks up each view as required and casts it to the field's type, so a missing id or
 * a wrong view type fails during binding rather than later. unbind sets the same nine fields back
 * to null, so it belongs after bind once the views are no longer used.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.widget.AutoListView;
import com.alvenia.b2c.R;

public class PingLunFragment$$ViewBinder<T extends PingLunFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pingjia_listView, "field 'pingjia_listView'");
    target.pingjia_listView = (AutoListView) finder.castView(view, R.id.pingjia_listView, "field 'pingjia_listView'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (LinearLayout) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.no_evaluate, "field 'no_evaluate'");
    target.no_evaluate = (TextView) finder.castView(view, R.id.no_evaluate, "field 'no_evaluate'");
    view = finder.findRequiredView(source, R.id.good_evaluate, "field 'good_evaluate'");
    target.good_evaluate = (TextView) finder.castView(view, R.id.good_evaluate, "field 'good_evaluate'");
    view = finder.findRequiredView(source, R.id.mid_evaluate, "field 'mid_evaluate'");
    target.mid_evaluate = (TextView) finder.castView(view, R.id.mid_evaluate, "field 'mid_evaluate'");
    view = finder.findRequiredView(source, R.id.all_evaluate, "field 'all_evaluate'");
    target.all_evaluate = (TextView) finder.castView(view, R.id.all_evaluate, "field 'all_evaluate'");
    view = finder.findRequiredView(source, R.id.tv_all_evaluate, "field 'tv_all_evaluate'");
    target.tv_all_evaluate = (TextView) finder.castView(view, R.id.tv_all_evaluate, "field 'tv_all_evaluate'");
    // no_data and click_try take their views from shared ids named common_..., so the layout must
    // include those views; the quoted text names the field in any failure message.
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'no_data'");
    target.no_data = (LinearLayout) finder.castView(view, R.id.common_no_data_layout, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'click_try'");
    target.click_try = (TextView) finder.castView(view, R.id.common_click_retry_tv, "field 'click_try'");
  }

  /**
   * Nulls each field that bind set, so the fragment holds no view references after unbinding; a
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.pingjia_listView = null;
    target.scrollview = null;
    target.no_evaluate = null;
    target.good_evaluate = null;
    target.mid_evaluate = null;
    target.all_evaluate = null;
    target.tv_all_evaluate = null;
    target.no_data = null;
    target.click_try = null;
  }
}
