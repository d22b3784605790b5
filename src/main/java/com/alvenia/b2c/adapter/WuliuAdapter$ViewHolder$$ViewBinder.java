/*
 * Connects a WuliuAdapter.ViewHolder to the views of one inflated row: bind looks up five views by
 * resource id and stores each, cast to its widget type, into the matching holder field, and unbind
 * clears the same five fields.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class WuliuAdapter$ViewHolder$$ViewBinder<T extends WuliuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails here rather than leaving a
   * null field; the quoted field name is the text used to describe that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_image_one, "field 'rl_image_one'");
    target.rl_image_one = (RelativeLayout) finder.castView(view, R.id.rl_image_one, "field 'rl_image_one'");
    view = (View) finder.findRequiredView(source, R.id.ll_image_two, "field 'll_image_two'");
    target.ll_image_two = (LinearLayout) finder.castView(view, R.id.ll_image_two, "field 'll_image_two'");
    view = (View) finder.findRequiredView(source, R.id.rl_image_third, "field 'rl_image_third'");
    target.rl_image_third = (RelativeLayout) finder.castView(view, R.id.rl_image_third, "field 'rl_image_third'");
    view = (View) finder.findRequiredView(source, R.id.tv_wuliu_date, "field 'tv_wuliu_date'");
    target.tv_wuliu_date = (TextView) finder.castView(view, R.id.tv_wuliu_date, "field 'tv_wuliu_date'");
    view = (View) finder.findRequiredView(source, R.id.tv_wuliu_status_name, "field 'tv_wuliu_status_name'");
    target.tv_wuliu_status_name = (TextView) finder.castView(view, R.id.tv_wuliu_status_name, "field 'tv_wuliu_status_name'");
  }

  /**
   * Nulls every field set by bind so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.rl_image_one = null;
    target.ll_image_two = null;
    target.rl_image_third = null;
    target.tv_wuliu_date = null;
    target.tv_wuliu_status_name = null;
  }
}
