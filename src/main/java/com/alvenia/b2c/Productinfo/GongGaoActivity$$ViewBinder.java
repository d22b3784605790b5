/*
 * Binds GongGaoActivity's back button, pager and tab strip by id, and routes debounced back-button
 * clicks to click. unbind nulls the three fields.
 */
package com.alvenia.b2c.Productinfo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.alvenia.b2c.R;

public class GongGaoActivity$$ViewBinder<T extends GongGaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LL_gonggao_fanhui, "field 'LL_gonggao_fanhui' and method 'click'");
    target.LL_gonggao_fanhui = (LinearLayout) finder.castView(view, R.id.LL_gonggao_fanhui, "field 'LL_gonggao_fanhui'");
    // Each click passes the clicked view, so click can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The pager is looked up by viewpager_gg but stored in the field named pager, so the id and
    // the field name differ here.
    view = finder.findRequiredView(source, R.id.viewpager_gg, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.viewpager_gg, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override public void unbind(T target) {
    target.LL_gonggao_fanhui = null;
    target.pager = null;
    target.tabs = null;
  }
}
