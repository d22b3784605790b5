/*
 * Binds and releases the four text views of a RankAdapter.ViewHolder. bind looks up each id in the
 * source view, with ButterKnife failing if one is absent, and casts it to the field's type. unbind
 * sets every field back to null so the holder drops its views.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class RankAdapter$ViewHolder$$ViewBinder<T extends RankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank_auc, "field 'tv_rank_auc'");
    target.tv_rank_auc = finder.castView(view, R.id.tv_rank_auc, "field 'tv_rank_auc'");
    view = finder.findRequiredView(source, R.id.tv_rankTime_auc, "field 'tv_rankTime_auc'");
    target.tv_rankTime_auc = finder.castView(view, R.id.tv_rankTime_auc, "field 'tv_rankTime_auc'");
    view = finder.findRequiredView(source, R.id.tv_rankMoney, "field 'tv_rankMoney'");
    target.tv_rankMoney = finder.castView(view, R.id.tv_rankMoney, "field 'tv_rankMoney'");
    view = finder.findRequiredView(source, R.id.tv_rankPhone, "field 'tv_rankPhone'");
    target.tv_rankPhone = finder.castView(view, R.id.tv_rankPhone, "field 'tv_rankPhone'");
  }

  @Override public void unbind(T target) {
    target.tv_rank_auc = null;
    target.tv_rankTime_auc = null;
    target.tv_rankMoney = null;
    target.tv_rankPhone = null;
  }
}
