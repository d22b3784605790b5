/*
 * Connects each view field of an AuctionPmAdapter.ViewHolder to the view with the matching id
 * inside a row, and clears those fields again. ButterKnife calls bind with a Finder and the source
 * view, and calls unbind through ButterKnife.unbind. Both methods cover the same ten fields, so a
 * field added to one must be added to the other.
 */
package com.alvenia.b2c.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class AuctionPmAdapter$ViewHolder$$ViewBinder<T extends AuctionPmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView throws, naming the field from the quoted
   * description, when the id is absent from source. castView then converts the found View to the
   * field's declared type and fails with the same description when the types do not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // roundImage is bound to the id image_zc rather than an id of its own name; every other field
    // here shares its id's name.
    view = finder.findRequiredView(source, R.id.image_zc, "field 'roundImage'");
    target.roundImage = finder.castView(view, R.id.image_zc, "field 'roundImage'");
    view = finder.findRequiredView(source, R.id.tv_num_pm, "field 'tv_num_pm'");
    target.tv_num_pm = finder.castView(view, R.id.tv_num_pm, "field 'tv_num_pm'");
    view = finder.findRequiredView(source, R.id.btn_goodsName_pm, "field 'btn_goodsName_pm'");
    target.btn_goodsName_pm = finder.castView(view, R.id.btn_goodsName_pm, "field 'btn_goodsName_pm'");
    view = finder.findRequiredView(source, R.id.tv_overTime_pm, "field 'tv_overTime_pm'");
    target.tv_overTime_pm = finder.castView(view, R.id.tv_overTime_pm, "field 'tv_overTime_pm'");
    view = finder.findRequiredView(source, R.id.timetextview_id, "field 'timetextview_id'");
    target.timetextview_id = finder.castView(view, R.id.timetextview_id, "field 'timetextview_id'");
    view = finder.findRequiredView(source, R.id.ll_time_bottom1, "field 'll_time_bottom1'");
    target.ll_time_bottom1 = finder.castView(view, R.id.ll_time_bottom1, "field 'll_time_bottom1'");
    view = finder.findRequiredView(source, R.id.ll_time_bottom2, "field 'll_time_bottom2'");
    target.ll_time_bottom2 = finder.castView(view, R.id.ll_time_bottom2, "field 'll_time_bottom2'");
    view = finder.findRequiredView(source, R.id.ll_time_bottom3, "field 'll_time_bottom3'");
    target.ll_time_bottom3 = finder.castView(view, R.id.ll_time_bottom3, "field 'll_time_bottom3'");
    view = finder.findRequiredView(source, R.id.dest2, "field 'dest2'");
    target.dest2 = finder.castView(view, R.id.dest2, "field 'dest2'");
    view = finder.findRequiredView(source, R.id.dest3, "field 'dest3'");
    target.dest3 = finder.castView(view, R.id.dest3, "field 'dest3'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer keeps the row's views
   * alive.
   */
  @Override public void unbind(T target) {
    target.roundImage = null;
    target.tv_num_pm = null;
    target.btn_goodsName_pm = null;
    target.tv_overTime_pm = null;
    target.timetextview_id = null;
    target.ll_time_bottom1 = null;
    target.ll_time_bottom2 = null;
    target.ll_time_bottom3 = null;
    target.dest2 = null;
    target.dest3 = null;
  }
}
