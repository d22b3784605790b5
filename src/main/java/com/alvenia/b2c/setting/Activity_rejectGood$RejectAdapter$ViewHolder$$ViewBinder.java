/*
 * Fills a list row holder's ten fields from the row view it is bound to: the product picture,
 * name, price, date and return count, the minus and plus controls with their number field, the
 * description editor and the photo grid. Unbinding sets all ten back to null. The holder's
 * constructor binds once per inflated row, and the adapter keeps the holder as the row's tag, so
 * recycled rows reuse the fields found the first time.
 */
package com.alvenia.b2c.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.widget.EditTextContent;
import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.R;

public class Activity_rejectGood$RejectAdapter$ViewHolder$$ViewBinder<T extends Activity_rejectGood.RejectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view here; every id below is required, so a row layout lacking any
   * of them makes binding fail with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return_icon, "field 'iv_return_icon'");
    target.iv_return_icon = (ImageView) finder.castView(view, R.id.iv_return_icon, "field 'iv_return_icon'");
    view = finder.findRequiredView(source, R.id.tv_return_name, "field 'tv_return_name'");
    target.tv_return_name = (TextView) finder.castView(view, R.id.tv_return_name, "field 'tv_return_name'");
    view = finder.findRequiredView(source, R.id.tv_return_price, "field 'tv_return_price'");
    target.tv_return_price = (TextView) finder.castView(view, R.id.tv_return_price, "field 'tv_return_price'");
    view = finder.findRequiredView(source, R.id.tv_return_date, "field 'tv_return_date'");
    target.tv_return_date = (TextView) finder.castView(view, R.id.tv_return_date, "field 'tv_return_date'");
    view = finder.findRequiredView(source, R.id.tv_return_number, "field 'tv_return_number'");
    target.tv_return_number = (TextView) finder.castView(view, R.id.tv_return_number, "field 'tv_return_number'");
    view = finder.findRequiredView(source, R.id.sub, "field 'sub'");
    target.sub = (LinearLayout) finder.castView(view, R.id.sub, "field 'sub'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = (EditText) finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = (ImageView) finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    // The casts target the project's own widget classes, so the row layout must declare these two
    // views with those classes or the cast fails.
    target.et_content = (EditTextContent) finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.img_grid, "field 'img_grid'");
    target.img_grid = (NoScrollGridView) finder.castView(view, R.id.img_grid, "field 'img_grid'");
  }

  /**
   * Clears all ten fields in the order they were bound; the holder object itself stays attached to
   * its row as the tag the adapter set.
   */
  @Override public void unbind(T target) {
    target.iv_return_icon = null;
    target.tv_return_name = null;
    target.tv_return_price = null;
    target.tv_return_date = null;
    target.tv_return_number = null;
    target.sub = null;
    target.number = null;
    target.add = null;
    target.et_content = null;
    target.img_grid = null;
  }
}
