/*
 * Wires the product detail screen's views into a ProductInfoActivity instance and clears those
 * references again. bind looks up each required view by resource ID in source, casts it to the
 * type of the matching target field and stores it there. Five of those views also get a debounced
 * click listener that forwards every accepted click to target.onClickView. unbind sets all the
 * same fields back to null, so it only makes sense after bind has run on that target.
 */
package com.alvenia.b2c.Productinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.CustomViewPager;
import com.renlavex.widget.ObservableScrollView;
import com.alvenia.b2c.R;

/**
 * Generic over T so one binder serves ProductInfoActivity and any subclass, with every field
 * written straight onto target; that requires those fields to be at least package-visible in this
 * package.
 */
public class ProductInfoActivity$$ViewBinder<T extends ProductInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView overwrites view.
    View view;
    // findRequiredView throws when the ID is missing from source rather than returning null, and
    // the quoted description names the field in that error, so a layout without any one of these
    // IDs fails at bind time instead of later with a null field.
    view = finder.findRequiredView(source, R.id.product_info_name, "field 'product_info_name'");
    // castView infers its result type from the field being assigned, so changing a field's
    // declared type changes the cast; a mismatch with the layout's real view class fails here,
    // naming the field.
    target.product_info_name = finder.castView(view, R.id.product_info_name, "field 'product_info_name'");
    view = finder.findRequiredView(source, R.id.product_info_piece, "field 'product_info_piece'");
    target.product_info_piece = finder.castView(view, R.id.product_info_piece, "field 'product_info_piece'");
    view = finder.findRequiredView(source, R.id.product_info_price, "field 'product_info_price'");
    target.product_info_price = finder.castView(view, R.id.product_info_price, "field 'product_info_price'");
    view = finder.findRequiredView(source, R.id.product_in_market_price, "field 'product_in_market_price'");
    target.product_in_market_price = finder.castView(view, R.id.product_in_market_price, "field 'product_in_market_price'");
    view = finder.findRequiredView(source, R.id.tv_yunfei, "field 'tv_yunfei'");
    target.tv_yunfei = finder.castView(view, R.id.tv_yunfei, "field 'tv_yunfei'");
    view = finder.findRequiredView(source, R.id.tv_fahuo, "field 'tv_fahuo'");
    target.tv_fahuo = finder.castView(view, R.id.tv_fahuo, "field 'tv_fahuo'");
    view = finder.findRequiredView(source, R.id.product_info_yixuan, "field 'product_info_yixuan'");
    target.product_info_yixuan = finder.castView(view, R.id.product_info_yixuan, "field 'product_info_yixuan'");
    view = finder.findRequiredView(source, R.id.ll_pro_info_icon_bot, "field 'll_pro_info_icon_bot'");
    target.ll_pro_info_icon_bot = finder.castView(view, R.id.ll_pro_info_icon_bot, "field 'll_pro_info_icon_bot'");
    view = finder.findRequiredView(source, R.id.ll_pro_info_icon_top, "field 'll_pro_info_icon_top'");
    target.ll_pro_info_icon_top = finder.castView(view, R.id.ll_pro_info_icon_top, "field 'll_pro_info_icon_top'");
    view = finder.findRequiredView(source, R.id.image_top, "field 'image_top'");
    target.image_top = finder.castView(view, R.id.image_top, "field 'image_top'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
    view = finder.findRequiredView(source, R.id.product_info_tv_info, "field 'product_info_tv_info'");
    target.product_info_tv_info = finder.castView(view, R.id.product_info_tv_info, "field 'product_info_tv_info'");
    view = finder.findRequiredView(source, R.id.product_info_tv_pinglun, "field 'product_info_tv_pinglun'");
    target.product_info_tv_pinglun = finder.castView(view, R.id.product_info_tv_pinglun, "field 'product_info_tv_pinglun'");
    view = finder.findRequiredView(source, R.id.ll_kongkong, "field 'll_kongkong'");
    target.ll_kongkong = finder.castView(view, R.id.ll_kongkong, "field 'll_kongkong'");
    view = finder.findRequiredView(source, R.id.product_info_tv_chengjiao, "field 'product_info_tv_chengjiao'");
    target.product_info_tv_chengjiao = finder.castView(view, R.id.product_info_tv_chengjiao, "field 'product_info_tv_chengjiao'");
    view = finder.findRequiredView(source, R.id.product_info_tv_tuijian, "field 'product_info_tv_tuijian'");
    target.product_info_tv_tuijian = finder.castView(view, R.id.product_info_tv_tuijian, "field 'product_info_tv_tuijian'");
    view = finder.findRequiredView(source, R.id.tv_yunfei_price, "field 'tv_yunfei_price'");
    target.tv_yunfei_price = finder.castView(view, R.id.tv_yunfei_price, "field 'tv_yunfei_price'");
    view = finder.findRequiredView(source, R.id.tv_address_info, "field 'tv_address_info'");
    target.tv_address_info = finder.castView(view, R.id.tv_address_info, "field 'tv_address_info'");
    view = finder.findRequiredView(source, R.id.view_tab, "field 'view_tab'");
    target.view_tab = finder.castView(view, R.id.view_tab, "field 'view_tab'");
    // The description mentions both the field and onClickView because this view feeds both, so a
    // missing ID reports both uses.
    view = finder.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onClickView'");
    target.ll_kefu = finder.castView(view, R.id.ll_kefu, "field 'll_kefu'");
    // The listener is attached to the local view, which at this point is the same object just
    // stored in target.ll_kefu.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick only for a click it accepts and drops repeat
        // clicks that arrive before it re-enables itself, so fast double taps reach onClickView
        // once.
        @Override
        public void doClick(
          View p0
        ) {
          // target must be final to be captured here; every clickable view routes to the same
          // onClickView, which has to tell them apart by the View passed in, for example by its
          // ID.
          target.onClickView(p0);
        }
      });
    // Same pattern as ll_kefu: store the field, then route clicks to onClickView.
    view = finder.findRequiredView(source, R.id.ll_shoucang, "field 'll_shoucang' and method 'onClickView'");
    target.ll_shoucang = finder.castView(view, R.id.ll_shoucang, "field 'll_shoucang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    // iv_shoucang and tv_shoucang are bound as plain fields with no listener; clicks on them are
    // handled only if they bubble to a clickable parent such as ll_shoucang, which this code does
    // not show.
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang'");
    target.iv_shoucang = finder.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'");
    // Third view whose clicks go to onClickView.
    view = finder.findRequiredView(source, R.id.ll_shopping, "field 'll_shopping' and method 'onClickView'");
    target.ll_shopping = finder.castView(view, R.id.ll_shopping, "field 'll_shopping'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    // Bound only as a field; no click handling is set up for tv_message_read here.
    view = finder.findRequiredView(source, R.id.tv_message_read, "field 'tv_message_read'");
    target.tv_message_read = finder.castView(view, R.id.tv_message_read, "field 'tv_message_read'");
    // Fourth view routed to onClickView, bound with the same store-then-listen order.
    view = finder.findRequiredView(source, R.id.tv_addshop, "field 'tv_addshop' and method 'onClickView'");
    target.tv_addshop = finder.castView(view, R.id.tv_addshop, "field 'tv_addshop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang'");
    target.tv_shoucang = finder.castView(view, R.id.tv_shoucang, "field 'tv_shoucang'");
    // scrollview and product_fragment_viewpager use library widget types, so the field types in
    // the activity must match those classes for the casts to succeed.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.product_fragment_viewpager, "field 'product_fragment_viewpager'");
    target.product_fragment_viewpager = finder.castView(view, R.id.product_fragment_viewpager, "field 'product_fragment_viewpager'");
    view = finder.findRequiredView(source, R.id.rl_product_info_dizhi, "field 'rl_product_info_dizhi'");
    target.rl_product_info_dizhi = finder.castView(view, R.id.rl_product_info_dizhi, "field 'rl_product_info_dizhi'");
    view = finder.findRequiredView(source, R.id.rl_product_info_selector_sp, "field 'rl_product_info_selector_sp'");
    target.rl_product_info_selector_sp = finder.castView(view, R.id.rl_product_info_selector_sp, "field 'rl_product_info_selector_sp'");
    // Fifth and last view whose clicks go to onClickView.
    view = finder.findRequiredView(source, R.id.product_fanhui, "field 'product_fanhui' and method 'onClickView'");
    target.product_fanhui = finder.castView(view, R.id.product_fanhui, "field 'product_fanhui'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    // The two count views are looked up last; the order of lookups only affects which missing ID
    // is reported first.
    view = finder.findRequiredView(source, R.id.product_info_tv_pinglun_count, "field 'product_info_tv_pinglun_count'");
    target.product_info_tv_pinglun_count = finder.castView(view, R.id.product_info_tv_pinglun_count, "field 'product_info_tv_pinglun_count'");
    view = finder.findRequiredView(source, R.id.product_info_tv_chengjiaoc_count, "field 'product_info_tv_chengjiaoc_count'");
    target.product_info_tv_chengjiaoc_count = finder.castView(view, R.id.product_info_tv_chengjiaoc_count, "field 'product_info_tv_chengjiaoc_count'");
  }

  /**
   * Releases the view references held by target, field for field with bind, so a new field needs a
   * line in both methods.
   */
  @Override
  public void unbind(T target) {
    // Only the fields are cleared: the click listeners set in bind stay on their views and still
    // capture target, and nothing here detaches them.
    target.product_info_name = null;
    target.product_info_piece = null;
    target.product_info_price = null;
    target.product_in_market_price = null;
    target.tv_yunfei = null;
    target.tv_fahuo = null;
    target.product_info_yixuan = null;
    target.ll_pro_info_icon_bot = null;
    target.ll_pro_info_icon_top = null;
    target.image_top = null;
    target.ll_content = null;
    target.ll_parent = null;
    target.product_info_tv_info = null;
    target.product_info_tv_pinglun = null;
    target.ll_kongkong = null;
    target.product_info_tv_chengjiao = null;
    target.product_info_tv_tuijian = null;
    target.tv_yunfei_price = null;
    target.tv_address_info = null;
    target.view_tab = null;
    // ll_kefu, ll_shoucang, ll_shopping, tv_addshop and product_fanhui are nulled like the others
    // even though their views keep their listeners.
    target.ll_kefu = null;
    target.ll_shoucang = null;
    target.iv_shoucang = null;
    target.ll_shopping = null;
    target.tv_message_read = null;
    target.tv_addshop = null;
    target.tv_shoucang = null;
    target.scrollview = null;
    target.product_fragment_viewpager = null;
    target.rl_product_info_dizhi = null;
    target.rl_product_info_selector_sp = null;
    target.product_fanhui = null;
    target.product_info_tv_pinglun_count = null;
    target.product_info_tv_chengjiaoc_count = null;
  }
}
