/*
 * Connects a MessageInfoActivity to its time text, back container and content text: bind resolves
 * each required view by resource id and casts it into the field, failing with the field name when
 * absent, and unbind clears the three fields.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class MessageInfoActivity$$ViewBinder<T extends com.alvenia.b2c.Productinfo.productinfo_fragment.MessageInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_system_info_time, "field 'tv_system_info_time'");
    target.tv_system_info_time = finder.castView(view, R.id.tv_system_info_time, "field 'tv_system_info_time'");
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    view = finder.findRequiredView(source, R.id.tv_system_info_content, "field 'tv_system_info_content'");
    target.tv_system_info_content = finder.castView(view, R.id.tv_system_info_content, "field 'tv_system_info_content'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.tv_system_info_time = null;
    target.fanhui = null;
    target.tv_system_info_content = null;
  }
}
