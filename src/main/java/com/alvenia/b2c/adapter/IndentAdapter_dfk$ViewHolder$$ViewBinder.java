/*
 * Connects the five views of an IndentAdapter_dfk row holder to ids in the row layout. bind casts
 * each view found in the source into its holder field, and unbind resets those fields. The
 * holder's constructor reaches this class through ButterKnife.bind, which looks it up by name.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class  IndentAdapter_dfk$ViewHolder$$ViewBinder<T extends IndentAdapter_dfk.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids makes findRequiredView fail,
   * with the quoted text naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goTocomment, "field 'tv_goTocomment'");
    target.tv_goTocomment = finder.castView(view, R.id.tv_goTocomment, "field 'tv_goTocomment'");
    view = finder.findRequiredView(source, R.id.tv_dealStatus, "field 'tv_dealStatus'");
    target.tv_dealStatus = finder.castView(view, R.id.tv_dealStatus, "field 'tv_dealStatus'");
    view = finder.findRequiredView(source, R.id.tv_numIndent, "field 'tv_numIndent'");
    target.tv_numIndent = finder.castView(view, R.id.tv_numIndent, "field 'tv_numIndent'");
    view = finder.findRequiredView(source, R.id.tv_indentPrice, "field 'tv_indentPrice'");
    target.tv_indentPrice = finder.castView(view, R.id.tv_indentPrice, "field 'tv_indentPrice'");
    view = finder.findRequiredView(source, R.id.ll_addContainLayout, "field 'll_addContainLayout'");
    target.ll_addContainLayout = finder.castView(view, R.id.ll_addContainLayout, "field 'll_addContainLayout'");
  }

  /**
   * Nulling the fields releases the holder's hold on the row views until the next bind.
   */
  @Override public void unbind(T target) {
    target.tv_goTocomment = null;
    target.tv_dealStatus = null;
    target.tv_numIndent = null;
    target.tv_indentPrice = null;
    target.ll_addContainLayout = null;
  }
}
