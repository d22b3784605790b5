/*
 * Fills the eight view fields of a cart row holder from an inflated row view, and clears them
 * again on unbind. It runs when a ViewHolder is constructed, so each inflated row looks its views
 * up once and keeps them. Click listeners are not set here; the activity's adapter sets them on
 * every getView.
 */
package com.alvenia.b2c.shopingcar;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class ShopingCarActivity$ViewHolder$$ViewBinder<T extends com.alvenia.b2c.shopingcar.ShopingCarActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the row layout lacks the id, so the row layout must define all eight
    // ids.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.sub, "field 'sub'");
    target.sub = finder.castView(view, R.id.sub, "field 'sub'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
  }

  @Override
  public void unbind(T target) {
    target.checkbox = null;
    target.image = null;
    target.time = null;
    target.title = null;
    target.tv_price = null;
    target.sub = null;
    target.number = null;
    target.add = null;
  }
}
