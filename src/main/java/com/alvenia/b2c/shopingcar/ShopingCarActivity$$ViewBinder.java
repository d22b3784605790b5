/*
 * Wires ShopingCarActivity's layout views into its ten view fields and sends clicks on six of them
 * to its single onClick(View), which switches on the view id. bind needs the activity's content
 * view to be set first, since each findRequiredView looks its id up in source and ButterKnife
 * throws if the id is absent. castView then converts each view to its field's type. unbind clears
 * the same ten fields.
 */
package com.alvenia.b2c.shopingcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class ShopingCarActivity$$ViewBinder<T extends com.alvenia.b2c.shopingcar.ShopingCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the binding in ButterKnife's error message when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.compile, "field 'compile' and method 'onClick'");
    target.compile = finder.castView(view, R.id.compile, "field 'compile'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, then passes the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listview, both swipe layouts and linBottom get no listener here; the activity attaches the
    // refresh listeners itself.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.swipeRefresh1, "field 'swipeRefresh1'");
    target.swipeRefresh1 = finder.castView(view, R.id.swipeRefresh1, "field 'swipeRefresh1'");
    view = finder.findRequiredView(source, R.id.image_all, "field 'imageAll' and method 'onClick'");
    target.imageAll = finder.castView(view, R.id.image_all, "field 'imageAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney' and method 'onClick'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toSum, "field 'toSum' and method 'onClick'");
    target.toSum = finder.castView(view, R.id.toSum, "field 'toSum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null drops the activity's references to the views; the click listeners
    // set in bind are left on the views.
    target.compile = null;
    target.listview = null;
    target.swipeRefresh = null;
    target.swipeRefresh1 = null;
    target.imageAll = null;
    target.tvSelectAll = null;
    target.totalMoney = null;
    target.toSum = null;
    target.back = null;
    target.linBottom = null;
  }
}
