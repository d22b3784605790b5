/*
 * Copies the eight view references of an Adapter_bzjComplement row holder out of the inflated row
 * on bind and clears them on unbind; ButterKnife.bind in the holder's constructor triggers bind.
 */
package com.alvenia.b2c.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class Adapter_bzjComplement$ViewHolder$$ViewBinder<T extends Adapter_bzjComplement.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id makes findRequiredView fail with the quoted field name, and castView casts to the
   * declared field type, so in the layout btn_dfk_BZJ must be a Button and ll_parent a
   * LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bzj, "field 'iv_bzj'");
    target.iv_bzj = finder.castView(view, R.id.iv_bzj, "field 'iv_bzj'");
    view = finder.findRequiredView(source, R.id.tv_bzjName, "field 'tv_bzjName'");
    target.tv_bzjName = finder.castView(view, R.id.tv_bzjName, "field 'tv_bzjName'");
    view = finder.findRequiredView(source, R.id.tv_overTime_bzj, "field 'tv_overTime_bzj'");
    target.tv_overTime_bzj = finder.castView(view, R.id.tv_overTime_bzj, "field 'tv_overTime_bzj'");
    view = finder.findRequiredView(source, R.id.tv_commit_bzj, "field 'tv_commit_bzj'");
    target.tv_commit_bzj = finder.castView(view, R.id.tv_commit_bzj, "field 'tv_commit_bzj'");
    view = finder.findRequiredView(source, R.id.btn_dfk_BZJ, "field 'btn_dfk_BZJ'");
    target.btn_dfk_BZJ = finder.castView(view, R.id.btn_dfk_BZJ, "field 'btn_dfk_BZJ'");
    view = finder.findRequiredView(source, R.id.tv_payTime_bzj, "field 'tv_payTime_bzj'");
    target.tv_payTime_bzj = finder.castView(view, R.id.tv_payTime_bzj, "field 'tv_payTime_bzj'");
    view = finder.findRequiredView(source, R.id.tv_orderNumber_bzj, "field 'tv_orderNumber_bzj'");
    target.tv_orderNumber_bzj = finder.castView(view, R.id.tv_orderNumber_bzj, "field 'tv_orderNumber_bzj'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
  }

  /**
   * Nulling every field means the holder no longer references the row's views once unbound.
   */
  @Override public void unbind(T target) {
    target.iv_bzj = null;
    target.tv_bzjName = null;
    target.tv_overTime_bzj = null;
    target.tv_commit_bzj = null;
    target.btn_dfk_BZJ = null;
    target.tv_payTime_bzj = null;
    target.tv_orderNumber_bzj = null;
    target.ll_parent = null;
  }
}
