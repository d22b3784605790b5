/*
 * Fills UserEmailActivity's five view fields from its inflated layout. bind looks up each id as a
 * required view, casts it to the field's type and assigns it, and unbind sets the same fields back
 * to null. Unlike the return screen's binder, it attaches no listeners; the activity installs them
 * itself in initView.
 */
package com.alvenia.b2c.usercentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renlavex.widget.CustomClearEditText;
import com.alvenia.b2c.R;

public class UserEmailActivity$$ViewBinder<T extends UserEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the error names the field given in the
    // description string.
    view = finder.findRequiredView(source, R.id.compil_data, "field 'compil_data'");
    target.compil_data = finder.castView(view, R.id.compil_data, "field 'compil_data'");
    view = finder.findRequiredView(source, R.id.ll_fanhui, "field 'll_fanhui'");
    target.ll_fanhui = finder.castView(view, R.id.ll_fanhui, "field 'll_fanhui'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'll_save'");
    target.ll_save = finder.castView(view, R.id.ll_save, "field 'll_save'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_dismiss, "field 'iv_dismiss'");
    target.iv_dismiss = finder.castView(view, R.id.iv_dismiss, "field 'iv_dismiss'");
  }

  /**
   * Clearing the fields releases the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.compil_data = null;
    target.ll_fanhui = null;
    target.ll_save = null;
    target.tvTitle = null;
    target.iv_dismiss = null;
  }
}
