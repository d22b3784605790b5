/*
 * Binds the five row views that IndentAdapter_ywc's ViewHolder uses. Each view is looked up by its
 * id in the inflated row and cast into the holder's matching field. bind must run before the
 * adapter reads those fields, and unbind clears the same five fields so the holder no longer
 * points at the row's views.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class IndentAdapter_ywc$ViewHolder$$ViewBinder<T extends IndentAdapter_ywc.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: if the layout lacks the id, ButterKnife throws instead of leaving the
    // field null, and the quoted text names the field in that error.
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
   * Nulls exactly the fields set in bind, so a field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tv_goTocomment = null;
    target.tv_dealStatus = null;
    target.tv_numIndent = null;
    target.tv_indentPrice = null;
    target.ll_addContainLayout = null;
  }
}
