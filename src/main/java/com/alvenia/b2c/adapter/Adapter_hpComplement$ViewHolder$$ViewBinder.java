/*
 * Looks up each view that Adapter_hpComplement.ViewHolder needs by its resource id, casts it to
 * the field's type and stores it in that holder, and unbind sets the same six fields back to null.
 * The holder's constructor reaches this through ButterKnife.bind, so the order row layout must
 * contain every id listed here.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class Adapter_hpComplement$ViewHolder$$ViewBinder<T extends Adapter_hpComplement.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: if one is absent from the layout, findRequiredView stops binding with an
   * error naming the quoted field, rather than leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goodName_hp, "field 'tv_goodName_hp'");
    target.tv_goodName_hp = finder.castView(view, R.id.tv_goodName_hp, "field 'tv_goodName_hp'");
    view = finder.findRequiredView(source, R.id.tv_overTime_hp, "field 'tv_overTime_hp'");
    target.tv_overTime_hp = finder.castView(view, R.id.tv_overTime_hp, "field 'tv_overTime_hp'");
    view = finder.findRequiredView(source, R.id.tv_payPrice_hp, "field 'tv_payPrice_hp'");
    target.tv_payPrice_hp = finder.castView(view, R.id.tv_payPrice_hp, "field 'tv_payPrice_hp'");
    view = finder.findRequiredView(source, R.id.btn_dzf_hp, "field 'btn_dzf_hp'");
    target.btn_dzf_hp = finder.castView(view, R.id.btn_dzf_hp, "field 'btn_dzf_hp'");
    view = finder.findRequiredView(source, R.id.iv_goodPhoto_hp, "field 'iv_goodPhoto_hp'");
    target.iv_goodPhoto_hp = finder.castView(view, R.id.iv_goodPhoto_hp, "field 'iv_goodPhoto_hp'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the holder keeps no views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tv_goodName_hp = null;
    target.tv_overTime_hp = null;
    target.tv_payPrice_hp = null;
    target.btn_dzf_hp = null;
    target.iv_goodPhoto_hp = null;
    target.ll_parent = null;
  }
}
