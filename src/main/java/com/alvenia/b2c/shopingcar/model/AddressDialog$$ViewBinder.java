/*
 * Connects the dialog's two view fields to their views. bind looks up each id in the source, casts
 * the view into the target's field, and fails with the quoted field name if the view is absent;
 * unbind clears both fields.
 */
package com.alvenia.b2c.shopingcar.model;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class AddressDialog$$ViewBinder<T extends AddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_dialog_text, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.address_dialog_text, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.address_dialog_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.address_dialog_listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
    target.listView = null;
  }
}
