/*
 * Connects the five widget fields of an IndentAdapter_yqx row holder to the row's views, and
 * clears them later. The set of ids here has to match the holder's @Bind fields one for one.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class IndentAdapter_yqx$ViewHolder$$ViewBinder<T extends IndentAdapter_yqx.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * For each id, the Finder finds the view in source, failing with an error that quotes the
     * field text if it is absent. It then casts the view to the field's declared type, and the
     * result is assigned straight onto the holder.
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
     * After the fields are nulled, the holder keeps no row views alive and must be bound again
     * before use.
     */
    @Override public void unbind(T target) {
        target.tv_goTocomment = null;
        target.tv_dealStatus = null;
        target.tv_numIndent = null;
        target.tv_indentPrice = null;
        target.ll_addContainLayout = null;
    }
}
