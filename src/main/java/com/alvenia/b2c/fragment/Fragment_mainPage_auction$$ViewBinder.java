/*
 * Binds the auction fragment's annotated view fields to views in an inflated layout through
 * ButterKnife, and clears them again. bind looks up each view by its resource id, casts it to the
 * field's declared type and assigns it directly to the target's package-visible field. Two of the
 * views also get click listeners that forward to target.onClick. unbind nulls the same fields, so
 * it is meant to run after bind, once the view hierarchy is no longer in use.
 */
package com.alvenia.b2c.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

/**
 * 商品拍卖首页
 */

public class Fragment_mainPage_auction$$ViewBinder<T extends Fragment_mainPage_auction> implements
		ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView throws when an id is absent from source, so every listed view must exist in
	 * the inflated layout; the quoted field name only feeds that error message. The one local view
	 * variable is reused, so each cast and listener step must directly follow its own lookup.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.vp_cycle_auction, "field 'adViewPager'");
		target.adViewPager = finder.castView(view, R.id.vp_cycle_auction, "field 'adViewPager'");
		view = finder.findRequiredView(source, R.id.ll_containView_auction, "field 'll_containView_auction'");
		target.ll_containView_auction = finder.castView(view, R.id.ll_containView_auction, "field 'll_containView_auction'");
		view = finder.findRequiredView(source, R.id.rl_ContainTopLayout, "field 'rl_ContainTopLayout'");
		target.rl_ContainTopLayout = finder.castView(view, R.id.rl_ContainTopLayout, "field 'rl_ContainTopLayout'");
		view = finder.findRequiredView(source, R.id.srl_auction, "field 'srl_auction'");
		target.srl_auction = finder.castView(view, R.id.srl_auction, "field 'srl_auction'");
		view = finder.findRequiredView(source, R.id.gv_auction, "field 'gv_auction'");
		target.gv_auction = finder.castView(view, R.id.gv_auction, "field 'gv_auction'");
		view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
		target.common_no_data_layout = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
		view = finder.findRequiredView(source, R.id.auc_scollView, "field 'mScrollView'");
		target.mScrollView = finder.castView(view, R.id.auc_scollView, "field 'mScrollView'");
		view = finder.findRequiredView(source, R.id.ll_tabSc_auc, "field 'll_tabSc_auc'");
		target.ll_tabSc_auc = finder.castView(view, R.id.ll_tabSc_auc, "field 'll_tabSc_auc'");
		view = finder.findRequiredView(source, R.id.ll_tabs_placeholder, "field 'll_tabs_placeholder'");
		target.ll_tabs_placeholder = finder.castView(view, R.id.ll_tabs_placeholder, "field 'll_tabs_placeholder'");
		view = finder.findRequiredView(source, R.id.ll_tabzc_auc, "field 'll_tabzc_auc'");
		target.ll_tabzc_auc = finder.castView(view, R.id.ll_tabzc_auc, "field 'll_tabzc_auc'");
		view = finder.findRequiredView(source, R.id.ll_tabs_zcplaceholder, "field 'll_tabs_zcplaceholder'");
		target.ll_tabs_zcplaceholder = finder.castView(view, R.id.ll_tabs_zcplaceholder, "field 'll_tabs_zcplaceholder'");
		view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'pull_refresh_view'");
		target.pull_refresh_view = finder.castView(view, R.id.pull_refresh_view, "field 'pull_refresh_view'");
		view = finder.findRequiredView(source, R.id.noMoreData, "field 'noMoreData'");
		target.noMoreData = finder.castView(view, R.id.noMoreData, "field 'noMoreData'");
		view = finder.findRequiredView(source, R.id.ll_jumpSearch, "field 'll_jumpSearch' and method 'onClick'");
		target.ll_jumpSearch = finder.castView(view, R.id.ll_jumpSearch, "field 'll_jumpSearch'");
		// ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
		// one, so a quick double tap opens the search screen only once; the target's onClick tells
		// this view apart from ll_fenlei by its id.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_zanwu_auc, "field 'iv_zanwu_auc'");
		target.iv_zanwu_auc = finder.castView(view, R.id.iv_zanwu_auc, "field 'iv_zanwu_auc'");
		view = finder.findRequiredView(source, R.id.horizontalListView, "field 'horizontalListView'");
		target.horizontalListView = finder.castView(view, R.id.horizontalListView, "field 'horizontalListView'");
		view = finder.findRequiredView(source, R.id.ll_fenlei, "field 'll_fenlei' and method 'onClick'");
		target.ll_fenlei = finder.castView(view, R.id.ll_fenlei, "field 'll_fenlei'");
		// Forwards the same way as the search row. Both listeners call the one onClick, so any id
		// added here needs a matching case there.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Nulls each of the seventeen fields that bind assigned, which drops the fragment's references
	 * to the old views; the click listeners stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {
		target.adViewPager = null;
		target.ll_containView_auction = null;
		target.rl_ContainTopLayout = null;
		target.srl_auction = null;
		target.gv_auction = null;
		target.common_no_data_layout = null;
		target.mScrollView = null;
		target.ll_tabSc_auc = null;
		target.ll_tabs_placeholder = null;
		target.ll_tabzc_auc = null;
		target.ll_tabs_zcplaceholder = null;
		target.pull_refresh_view = null;
		target.noMoreData = null;
		target.ll_jumpSearch = null;
		target.iv_zanwu_auc = null;
		target.horizontalListView = null;
		target.ll_fenlei = null;
	}
}
