/*
 * Binds the home fragment's views and click handlers by looking up each id in the inflated root,
 * casting the result into the matching field of the target, and attaching a click listener to four
 * of them that forwards to the target's onClickView. bind runs once per inflated view, from
 * ButterKnife.bind in the fragment's onCreateView, before any field is read. unbind later clears
 * those same fields so that nothing keeps pointing at the old view tree.
 */
package com.alvenia.b2c.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.AutoListView;
import com.renlavex.widget.AutoVerticalScrollTextView;
import com.renlavex.widget.HorizontalListView;
import com.renlavex.widget.ObservableScrollView;
import com.renlavex.widget.RoundImageView;
import com.alvenia.b2c.R;

/**
 * The type parameter accepts fragment_main or any subclass, so the same binder fills the fields of
 * either one.
 */
public class fragment_main$$ViewBinder<T extends fragment_main> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root view passed to ButterKnife.bind, and the finder resolves every id
   * inside that root.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error that quotes this description when the id is absent from
    // the layout, so the string names both the field and the handler that need the view.
    view = finder.findRequiredView(source, R.id.ll_searchgood_main, "field 'll_searchgood_main' and method 'onClickView'");
    // castView converts the found View to the declared type of the field, for example LinearLayout
    // here, and reports the same kind of description if the types do not match.
    target.ll_searchgood_main = finder.castView(view, R.id.ll_searchgood_main, "field 'll_searchgood_main'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap starts the action only once; all four listeners call the same onClickView, which chooses
    // the action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_main_message, "field 'll_main_message' and method 'onClickView'");
    target.ll_main_message = finder.castView(view, R.id.ll_main_message, "field 'll_main_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views that only need a field and no handler go through just the find and cast steps.
    view = finder.findRequiredView(source, R.id.shouye_scrollView, "field 'shouye_scrollView'");
    target.shouye_scrollView = finder.castView(view, R.id.shouye_scrollView, "field 'shouye_scrollView'");
    view = finder.findRequiredView(source, R.id.rlNoNet, "field 'rlNoNet'");
    target.rlNoNet = finder.castView(view, R.id.rlNoNet, "field 'rlNoNet'");
    view = finder.findRequiredView(source, R.id.vertical_textswitcher_text, "field 'textSwitcher'");
    target.textSwitcher = finder.castView(view, R.id.vertical_textswitcher_text, "field 'textSwitcher'");
    view = finder.findRequiredView(source, R.id.tv_gonggao, "field 'tv_gonggao'");
    target.tv_gonggao = finder.castView(view, R.id.tv_gonggao, "field 'tv_gonggao'");
    view = finder.findRequiredView(source, R.id.shouye_viewPager, "field 'Viewpager_lb'");
    target.Viewpager_lb = finder.castView(view, R.id.shouye_viewPager, "field 'Viewpager_lb'");
    view = finder.findRequiredView(source, R.id.shouye_indicater, "field 'indicater_lb'");
    target.indicater_lb = finder.castView(view, R.id.shouye_indicater, "field 'indicater_lb'");
    view = finder.findRequiredView(source, R.id.shouye_product_text_item_one, "field 'product_text_cx'");
    target.product_text_cx = finder.castView(view, R.id.shouye_product_text_item_one, "field 'product_text_cx'");
    view = finder.findRequiredView(source, R.id.shouye_product_text_item_two, "field 'product_text_pm'");
    target.product_text_pm = finder.castView(view, R.id.shouye_product_text_item_two, "field 'product_text_pm'");
    view = finder.findRequiredView(source, R.id.ll_parent_one, "field 'll_parent_one'");
    target.ll_parent_one = finder.castView(view, R.id.ll_parent_one, "field 'll_parent_one'");
    // The id is spelled ll_cuxiao_more while the field is ll_chuxiao_more; the lookup and the cast
    // both use the id, and the description uses the field name.
    view = finder.findRequiredView(source, R.id.ll_cuxiao_more, "field 'll_chuxiao_more' and method 'onClickView'");
    target.ll_chuxiao_more = finder.castView(view, R.id.ll_cuxiao_more, "field 'll_chuxiao_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_paimai_more, "field 'll_paimai_more' and method 'onClickView'");
    target.ll_paimai_more = finder.castView(view, R.id.ll_paimai_more, "field 'll_paimai_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_parent_two, "field 'll_parent_two'");
    target.ll_parent_two = finder.castView(view, R.id.ll_parent_two, "field 'll_parent_two'");
    view = finder.findRequiredView(source, R.id.mHorizontal_listview1, "field 'listview_Hone'");
    target.listview_Hone = finder.castView(view, R.id.mHorizontal_listview1, "field 'listview_Hone'");
    view = finder.findRequiredView(source, R.id.mHorizontal_listview2, "field 'listview_Htwo'");
    target.listview_Htwo = finder.castView(view, R.id.mHorizontal_listview2, "field 'listview_Htwo'");
    view = finder.findRequiredView(source, R.id.shouye_product_icon, "field 'roundImageView'");
    target.roundImageView = finder.castView(view, R.id.shouye_product_icon, "field 'roundImageView'");
    view = finder.findRequiredView(source, R.id.shouye_product_icon2, "field 'roundImageView2'");
    target.roundImageView2 = finder.castView(view, R.id.shouye_product_icon2, "field 'roundImageView2'");
    view = finder.findRequiredView(source, R.id.product_info_swipeRefresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.product_info_swipeRefresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.shouye_listview, "field 'shouye_listview'");
    target.shouye_listview = finder.castView(view, R.id.shouye_listview, "field 'shouye_listview'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
    target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
  }

  /**
   * Only the fields are set to null here; the click listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ll_searchgood_main = null;
    target.ll_main_message = null;
    target.shouye_scrollView = null;
    target.rlNoNet = null;
    target.textSwitcher = null;
    target.tv_gonggao = null;
    target.Viewpager_lb = null;
    target.indicater_lb = null;
    target.product_text_cx = null;
    target.product_text_pm = null;
    target.ll_parent_one = null;
    target.ll_chuxiao_more = null;
    target.ll_paimai_more = null;
    target.ll_parent_two = null;
    target.listview_Hone = null;
    target.listview_Htwo = null;
    target.roundImageView = null;
    target.roundImageView2 = null;
    target.refreshLayout = null;
    target.shouye_listview = null;
    target.pull_refresh_view = null;
  }
}
