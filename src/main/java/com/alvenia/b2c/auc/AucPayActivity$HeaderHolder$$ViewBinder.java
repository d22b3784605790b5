/*
 * Binds the payment header's address views into a HeaderHolder: the name, mobile and address
 * texts, the header container and the no-default-address label. bind finds each by id, casts it
 * and stores it, and unbind sets them back to null. Every lookup is required, so a header layout
 * missing any of the five ids makes bind throw.
 */
package com.alvenia.b2c.auc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class AucPayActivity$HeaderHolder$$ViewBinder<T extends AucPayActivity.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
      target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
      target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
      target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.header, "field 'header'");
      target.header = (RelativeLayout) finder.castView(view, R.id.header, "field 'header'");
    view = (View) finder.findRequiredView(source, R.id.no_default_address, "field 'noDefaultAddress'");
      // The activity shows or hides this label depending on whether an address could be loaded.
      target.noDefaultAddress = (TextView) finder.castView(view, R.id.no_default_address, "field 'noDefaultAddress'");
  }

  @Override
  public void unbind(final T target) {
      target.tvName = null;
      target.tvMobile = null;
      target.tvAddress = null;
      target.header = null;
      target.noDefaultAddress = null;
  }
}
