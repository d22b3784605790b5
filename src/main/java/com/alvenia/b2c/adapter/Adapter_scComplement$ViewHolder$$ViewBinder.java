/*
 * Looks up each view that Adapter_scComplement.ViewHolder needs by resource id, casts it to the
 * field's type and stores it in that holder, and unbind clears the same eleven fields. It runs
 * from ButterKnife.bind in the holder's constructor, and that constructor reads btn_num_sc's text
 * colours only afterwards, so btn_num_sc must already be set by this method. The auction row
 * layout therefore has to contain every id listed here, including one for the countdown view.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.TimeTextView;

public class Adapter_scComplement$ViewHolder$$ViewBinder<T extends Adapter_scComplement.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids stops binding with an error that
   * names the quoted field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name_sc, "field 'tv_name_sc'");
    target.tv_name_sc = finder.castView(view, R.id.tv_name_sc, "field 'tv_name_sc'");
    view = finder.findRequiredView(source, R.id.tv_overTime_sc, "field 'tv_overTime_sc'");
    target.tv_overTime_sc = finder.castView(view, R.id.tv_overTime_sc, "field 'tv_overTime_sc'");
    view = finder.findRequiredView(source, R.id.tv_price_sc, "field 'tv_price_sc'");
    target.tv_price_sc = finder.castView(view, R.id.tv_price_sc, "field 'tv_price_sc'");
    view = finder.findRequiredView(source, R.id.btn_num_sc, "field 'btn_num_sc'");
    target.btn_num_sc = finder.castView(view, R.id.btn_num_sc, "field 'btn_num_sc'");
    view = finder.findRequiredView(source, R.id.iv_goodPhoto_sc, "field 'iv_goodPhoto_sc'");
    target.iv_goodPhoto_sc = finder.castView(view, R.id.iv_goodPhoto_sc, "field 'iv_goodPhoto_sc'");
    view = finder.findRequiredView(source, R.id.tv_tipCDTime_sc, "field 'tv_tipCDTime_sc'");
    target.tv_tipCDTime_sc = finder.castView(view, R.id.tv_tipCDTime_sc, "field 'tv_tipCDTime_sc'");
    view = finder.findRequiredView(source, R.id.ll_bottom_one, "field 'll_bottom_one'");
    target.ll_bottom_one = finder.castView(view, R.id.ll_bottom_one, "field 'll_bottom_one'");
    view = finder.findRequiredView(source, R.id.ll_bottom_two, "field 'll_bottom_two'");
    target.ll_bottom_two = finder.castView(view, R.id.ll_bottom_two, "field 'll_bottom_two'");
    view = finder.findRequiredView(source, R.id.ll_bottom_third, "field 'll_bottom_third'");
    target.ll_bottom_third = finder.castView(view, R.id.ll_bottom_third, "field 'll_bottom_third'");
    // castView hands back the view as the field's type, here TimeTextView, so the view carrying
    // this id in the layout must be of that type.
    view = finder.findRequiredView(source, R.id.timetextview_id, "field 'timetextview_id'");
    target.timetextview_id = finder.castView(view, R.id.timetextview_id, "field 'timetextview_id'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
  }

  /**
   * Nulls exactly the fields bind set, in the same set, so the holder releases every view it was
   * given.
   */
  @Override public void unbind(T target) {
    target.tv_name_sc = null;
    target.tv_overTime_sc = null;
    target.tv_price_sc = null;
    target.btn_num_sc = null;
    target.iv_goodPhoto_sc = null;
    target.tv_tipCDTime_sc = null;
    target.ll_bottom_one = null;
    target.ll_bottom_two = null;
    target.ll_bottom_third = null;
    target.timetextview_id = null;
    target.ll_parent = null;
  }
}
