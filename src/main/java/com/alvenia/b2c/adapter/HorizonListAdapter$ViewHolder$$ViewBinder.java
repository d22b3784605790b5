/*
 * Connects the ten view fields of HorizonListAdapter.ViewHolder to views found by id in a row and
 * nulls them in unbind. Each field is tied to the id of the same name. The bind and unbind lists
 * cover the same fields, so both must change together.
 */
package com.alvenia.b2c.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class HorizonListAdapter$ViewHolder$$ViewBinder<T extends HorizonListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order; the first missing id or wrongly typed view throws with that
   * field's quoted description, leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_jcNum, "field 'tv_jcNum'");
    target.tv_jcNum = finder.castView(view, R.id.tv_jcNum, "field 'tv_jcNum'");
    view = finder.findRequiredView(source, R.id.btn_tj, "field 'btn_tj'");
    target.btn_tj = finder.castView(view, R.id.btn_tj, "field 'btn_tj'");
    // The timing ids ll_time_bottom1 to ll_time_bottom3, tv_overTime_pm and timetextview_id, along
    // with dest2 and dest3, are the same names the auction holder binds, so each of the two row
    // layouts must define all of them.
    view = finder.findRequiredView(source, R.id.ll_time_bottom1, "field 'll_time_bottom1'");
    target.ll_time_bottom1 = finder.castView(view, R.id.ll_time_bottom1, "field 'll_time_bottom1'");
    view = finder.findRequiredView(source, R.id.ll_time_bottom2, "field 'll_time_bottom2'");
    target.ll_time_bottom2 = finder.castView(view, R.id.ll_time_bottom2, "field 'll_time_bottom2'");
    view = finder.findRequiredView(source, R.id.ll_time_bottom3, "field 'll_time_bottom3'");
    target.ll_time_bottom3 = finder.castView(view, R.id.ll_time_bottom3, "field 'll_time_bottom3'");
    view = finder.findRequiredView(source, R.id.tv_overTime_pm, "field 'tv_overTime_pm'");
    target.tv_overTime_pm = finder.castView(view, R.id.tv_overTime_pm, "field 'tv_overTime_pm'");
    view = finder.findRequiredView(source, R.id.timetextview_id, "field 'timetextview_id'");
    target.timetextview_id = finder.castView(view, R.id.timetextview_id, "field 'timetextview_id'");
    view = finder.findRequiredView(source, R.id.dest2, "field 'dest2'");
    target.dest2 = finder.castView(view, R.id.dest2, "field 'dest2'");
    view = finder.findRequiredView(source, R.id.dest3, "field 'dest3'");
    target.dest3 = finder.castView(view, R.id.dest3, "field 'dest3'");
  }

  /**
   * Drops every reference set in bind.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.tv_jcNum = null;
    target.btn_tj = null;
    target.ll_time_bottom1 = null;
    target.ll_time_bottom2 = null;
    target.ll_time_bottom3 = null;
    target.tv_overTime_pm = null;
    target.timetextview_id = null;
    target.dest2 = null;
    target.dest3 = null;
  }
}
