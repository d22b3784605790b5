/*
 * Connects the layout of AddAddressActivity to its fields. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. For the back row, save
 * row, default switch and area row it also installs a DebouncingOnClickListener that forwards the
 * click to target.onClick. unbind clears the same eight fields so the activity no longer holds its
 * views.
 */
package com.alvenia.b2c.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.CustomClearEditText;
import com.alvenia.b2c.R;
import com.alvenia.b2c.view.CustomEditText;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description if an id is absent from the inflated
   * layout, so every id used here must exist in activity_add_address. The description strings only
   * feed that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_shipping_back, "field 'ShippingBack' and method 'onClick'");
    target.ShippingBack = finder.castView(view, R.id.ll_shipping_back, "field 'ShippingBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_save, "field 'tvAddSave' and method 'onClick'");
    target.tvAddSave = finder.castView(view, R.id.ll_add_save, "field 'tvAddSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_add_name, "field 'edAddName'");
    target.edAddName = finder.castView(view, R.id.ed_add_name, "field 'edAddName'");
    view = finder.findRequiredView(source, R.id.ed_add_phone, "field 'edAddPhone'");
    target.edAddPhone = finder.castView(view, R.id.ed_add_phone, "field 'edAddPhone'");
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'mTxtProvince'");
    target.mTxtProvince = finder.castView(view, R.id.tv_add_address, "field 'mTxtProvince'");
    view = finder.findRequiredView(source, R.id.ed_add_detailed_address, "field 'edAddDetailedAddress'");
    target.edAddDetailedAddress = finder.castView(view, R.id.ed_add_detailed_address, "field 'edAddDetailedAddress'");
    view = finder.findRequiredView(source, R.id.iv_add_set, "field 'ivAddSet' and method 'onClick'");
    target.ivAddSet = finder.castView(view, R.id.iv_add_set, "field 'ivAddSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener set below does not survive onCreate: AddAddressActivity.initListener later
    // calls setOnClickListener on this same row, and a view keeps only one click listener.
    view = finder.findRequiredView(source, R.id.ll_add_address, "field 'll_add_address' and method 'onClick'");
    target.ll_add_address = finder.castView(view, R.id.ll_add_address, "field 'll_add_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind; the click listeners installed there stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.ShippingBack = null;
    target.tvAddSave = null;
    target.edAddName = null;
    target.edAddPhone = null;
    target.mTxtProvince = null;
    target.edAddDetailedAddress = null;
    target.ivAddSet = null;
    target.ll_add_address = null;
  }
}
