/*
 * Wires MainActivity's layout views into its fields and click handling, in the form ButterKnife's
 * ViewBinder contract expects. bind looks up each required view by id in the source, casts it to
 * the declared field type and stores it on the target. The five tab containers also get a click
 * listener that sends every tap to the same onRadioButtonClicked method. unbind clears the same
 * eight fields, so it is the counterpart of an earlier bind on that target.
 */
package com.alvenia.b2c;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
//发现了所需的id为 id/rb_main 的控件给view ，然后view强转类型，赋给类型为LinearLayout的变量rb_main
    view = finder.findRequiredView(source, R.id.rb_main, "field 'rb_main' and method 'onRadioButtonClicked'");
    target.rb_main = finder.castView(view, R.id.rb_main, "field 'rb_main'");
//对控件设定监听
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
       //调用OnClick注解的方法
        target.onRadioButtonClicked(p0);
      }
    });


    view = finder.findRequiredView(source, R.id.rb_category, "field 'rb_category' and method 'onRadioButtonClicked'");
    target.rb_category = finder.castView(view, R.id.rb_category, "field 'rb_category'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });



    view = finder.findRequiredView(source, R.id.rb_auction, "field 'rb_auction' and method 'onRadioButtonClicked'");
    target.rb_auction = finder.castView(view, R.id.rb_auction, "field 'rb_auction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });




    view = finder.findRequiredView(source, R.id.rb_myinfo, "field 'rb_myinfo' and method 'onRadioButtonClicked'");
    target.rb_myinfo = finder.castView(view, R.id.rb_myinfo, "field 'rb_myinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });




    view = finder.findRequiredView(source, R.id.rl_shopping_item, "field 'rl_shopping_item' and method 'onRadioButtonClicked'");
    target.rl_shopping_item = finder.castView(view, R.id.rl_shopping_item, "field 'rl_shopping_item'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRadioButtonClicked(p0);
      }
    });



    // The pager, cart badge and category label are bound as fields only, with no click handler.
    view = finder.findRequiredView(source, R.id.vp_containMain, "field 'vp_containMain'");
    target.vp_containMain = finder.castView(view, R.id.vp_containMain, "field 'vp_containMain'");

    view = finder.findRequiredView(source, R.id.tv_gwcNum, "field 'tv_gwcNum'");
    target.tv_gwcNum = finder.castView(view, R.id.tv_gwcNum, "field 'tv_gwcNum'");

    view = finder.findRequiredView(source, R.id.category_text, "field 'categoryText'");
    target.categoryText = finder.castView(view, R.id.category_text, "field 'categoryText'");
  }

  @Override public void unbind(T target) {
    // Clearing each field drops the activity's references to views of the destroyed layout;
    // MainActivity.onDestroy reaches this through ButterKnife.unbind.
    target.rb_main = null;
    target.rb_category = null;
    target.rb_auction = null;
    target.rb_myinfo = null;
    target.rl_shopping_item = null;
    target.vp_containMain = null;
    target.tv_gwcNum = null;
    target.categoryText = null;
  }
}
