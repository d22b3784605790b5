/*
 * Connects a ProductDialogAdapter.ViewHolder to its row. bind finds tv_color and auto_lable_ys in
 * the source view and stores them, failing with the quoted field name if either id is missing, and
 * unbind sets both fields back to null.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.widget.AutoNextLineLinearlayout;
import com.alvenia.b2c.R;

public class ProductDialogAdapter$ViewHolder$$ViewBinder<T extends ProductDialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_color, "field 'tv_color'");
    target.tv_color = finder.castView(view, R.id.tv_color, "field 'tv_color'");
    view = finder.findRequiredView(source, R.id.auto_lable_ys, "field 'auto_lable_ys'");
    target.auto_lable_ys = finder.castView(view, R.id.auto_lable_ys, "field 'auto_lable_ys'");
  }

  @Override public void unbind(T target) {
    target.tv_color = null;
    target.auto_lable_ys = null;
  }
}
