/*
 * Binds the views of Activity_searchGoods's layout to its package-visible fields and routes clicks
 * on eight views to its single onClick(View) method. bind must run after the layout is set so the
 * lookups succeed. unbind clears the same fields afterwards.
 */
package com.alvenia.b2c.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class Activity_searchGoods$$ViewBinder<T extends Activity_searchGoods> implements ButterKnife.ViewBinder<T> {
    /**
     * The source object is what the finder searches for each id. For an activity bound with
     * ButterKnife.bind(this), it is the activity itself. Every lookup is required, so a layout
     * without any one of these ids fails here and binding stops at that view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field or method that needs the view, so a failed lookup
        // or cast reports which binding broke. castView then casts the found view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.search_et, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.search_et, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.gv_searchgoods, "field 'gv_searchgoods'");
        target.gv_searchgoods = finder.castView(view, R.id.gv_searchgoods, "field 'gv_searchgoods'");
        view = finder.findRequiredView(source, R.id.ll_searchgood_bg, "field 'll_searchgood_bg'");
        target.ll_searchgood_bg = finder.castView(view, R.id.ll_searchgood_bg, "field 'll_searchgood_bg'");
        // Views bound "with method 'onClick'" get both the field assignment and a click listener.
        // DebouncingOnClickListener suppresses rapid repeat clicks and forwards the accepted one
        // to target.onClick with the clicked view, whose id onClick switches on.
        view = finder.findRequiredView(source, R.id.rl_sergood_tab0, "field 'rl_sergood_tab0' and method 'onClick'");
        target.rl_sergood_tab0 = finder.castView(view, R.id.rl_sergood_tab0, "field 'rl_sergood_tab0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sergood_tab1, "field 'rl_sergood_tab1' and method 'onClick'");
        target.rl_sergood_tab1 = finder.castView(view, R.id.rl_sergood_tab1, "field 'rl_sergood_tab1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sergood_tab2, "field 'rl_sergood_tab2' and method 'onClick'");
        target.rl_sergood_tab2 = finder.castView(view, R.id.rl_sergood_tab2, "field 'rl_sergood_tab2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sergood_tab3, "field 'rl_sergood_tab3' and method 'onClick'");
        target.rl_sergood_tab3 = finder.castView(view, R.id.rl_sergood_tab3, "field 'rl_sergood_tab3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id rl_sergood_tab4 is stored in the field named rl_sergood_tab04, matching
        // the activity's @Bind declaration. The description strings use that field name too.
        view = finder.findRequiredView(source, R.id.rl_sergood_tab4, "field 'rl_sergood_tab04' and method 'onClick'");
        target.rl_sergood_tab04 = finder.castView(view, R.id.rl_sergood_tab4, "field 'rl_sergood_tab04'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sergood_tab0, "field 'tv_sergood_tab0'");
        target.tv_sergood_tab0 = finder.castView(view, R.id.tv_sergood_tab0, "field 'tv_sergood_tab0'");
        view = finder.findRequiredView(source, R.id.tv_sergood_tab1, "field 'tv_sergood_tab1'");
        target.tv_sergood_tab1 = finder.castView(view, R.id.tv_sergood_tab1, "field 'tv_sergood_tab1'");
        view = finder.findRequiredView(source, R.id.tv_sergood_tab2, "field 'tv_sergood_tab2'");
        target.tv_sergood_tab2 = finder.castView(view, R.id.tv_sergood_tab2, "field 'tv_sergood_tab2'");
        view = finder.findRequiredView(source, R.id.tv_sergood_tab3, "field 'tv_sergood_tab3'");
        target.tv_sergood_tab3 = finder.castView(view, R.id.tv_sergood_tab3, "field 'tv_sergood_tab3'");
        view = finder.findRequiredView(source, R.id.tv_sergood_tab4, "field 'tv_sergood_tab4'");
        target.tv_sergood_tab4 = finder.castView(view, R.id.tv_sergood_tab4, "field 'tv_sergood_tab4'");
        view = finder.findRequiredView(source, R.id.ll_tabTitle, "field 'll_tabTitle'");
        target.ll_tabTitle = finder.castView(view, R.id.ll_tabTitle, "field 'll_tabTitle'");
        view = finder.findRequiredView(source, R.id.dl_searchGoods, "field 'dl_searchGoods'");
        target.dl_searchGoods = finder.castView(view, R.id.dl_searchGoods, "field 'dl_searchGoods'");
        view = finder.findRequiredView(source, R.id.rl_contentDrawerLayout, "field 'rl_contentDrawerLayout'");
        target.rl_contentDrawerLayout = finder.castView(view, R.id.rl_contentDrawerLayout, "field 'rl_contentDrawerLayout'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
        target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
        view = finder.findRequiredView(source, R.id.et_lowest, "field 'et_lowest'");
        target.et_lowest = finder.castView(view, R.id.et_lowest, "field 'et_lowest'");
        view = finder.findRequiredView(source, R.id.et_highest, "field 'et_highest'");
        target.et_highest = finder.castView(view, R.id.et_highest, "field 'et_highest'");
        view = finder.findRequiredView(source, R.id.filterContainer, "field 'filterContainer'");
        target.filterContainer = finder.castView(view, R.id.filterContainer, "field 'filterContainer'");
        view = finder.findRequiredView(source, R.id.My_scrollview, "field 'MyScrollView'");
        target.MyScrollView = finder.castView(view, R.id.My_scrollview, "field 'MyScrollView'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
        // ll_back_search, btn_ok and btn_reset are bound only for clicks and have no field, so
        // unbind has nothing to clear for them. Their listeners stay on the views.
        view = finder.findRequiredView(source, R.id.ll_back_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order. Listeners set in bind are left in
     * place, so a click on a still-attached view would still reach target.onClick after unbind.
     */
    @Override public void unbind(T target) {
        target.mEditText = null;
        target.gv_searchgoods = null;
        target.ll_searchgood_bg = null;
        target.rl_sergood_tab0 = null;
        target.rl_sergood_tab1 = null;
        target.rl_sergood_tab2 = null;
        target.rl_sergood_tab3 = null;
        target.rl_sergood_tab04 = null;
        target.tv_sergood_tab0 = null;
        target.tv_sergood_tab1 = null;
        target.tv_sergood_tab2 = null;
        target.tv_sergood_tab3 = null;
        target.tv_sergood_tab4 = null;
        target.ll_tabTitle = null;
        target.dl_searchGoods = null;
        target.rl_contentDrawerLayout = null;
        target.rl_content = null;
        target.et_lowest = null;
        target.et_highest = null;
        target.filterContainer = null;
        target.MyScrollView = null;
        target.tvNoData = null;
    }
}
