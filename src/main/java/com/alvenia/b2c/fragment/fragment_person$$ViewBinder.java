/*
 * Connects the person fragment's layout to its fields and to its click handler. bind looks up each
 * required view by id inside the given source, casts it to the type of the matching field on the
 * target, and stores it. For clickable views it also installs a debouncing listener that forwards
 * the click to the target's single onClick method, which then dispatches on the view id. unbind
 * only clears the stored view fields, so the target must not read them afterwards until bind runs
 * again; the fragment calls bind in onCreateView before initView reads any field.
 */
package com.alvenia.b2c.fragment;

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
 * Typed on the fragment so the assignments compile against its package-visible fields; it also
 * accepts any subclass of the fragment as target.
 */
public class fragment_person$$ViewBinder<T extends fragment_person> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener receives the clicked view as its argument rather than
    // reading this variable, so reassigning it later does not affect earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.vp_browse, "field 'vp_browse'");
    // castView checks the found view against the field's type, here the custom pager, and reports
    // a mismatch using the id and the description.
    target.vp_browse = finder.castView(view, R.id.vp_browse, "field 'vp_browse'");
    view = finder.findRequiredView(source, R.id.iv_cursor, "field 'iv_cursor'");
    target.iv_cursor = finder.castView(view, R.id.iv_cursor, "field 'iv_cursor'");
    // The description names both the field and onClick because this view is stored and also
    // clickable; the same pattern repeats for every clickable view below.
    view = finder.findRequiredView(source, R.id.tv_footPrint, "field 'tv_footPrint' and method 'onClick'");
    target.tv_footPrint = finder.castView(view, R.id.tv_footPrint, "field 'tv_footPrint'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // finished, so a quick double tap cannot start the same screen twice; the real handling goes
    // to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commend, "field 'tv_commend' and method 'onClick'");
    target.tv_commend = finder.castView(view, R.id.tv_commend, "field 'tv_commend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message_persion, "field 'll_message_persion' and method 'onClick'");
    target.ll_message_persion = finder.castView(view, R.id.ll_message_persion, "field 'll_message_persion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_unLogin, "field 'iv_unLogin' and method 'onClick'");
    target.iv_unLogin = finder.castView(view, R.id.iv_unLogin, "field 'iv_unLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClick'");
    target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Stored only, with no listener; the fragment toggles its visibility against the logged-in
    // layout bound just above.
    view = finder.findRequiredView(source, R.id.rl_unLogin, "field 'rl_unLogin'");
    target.rl_unLogin = finder.castView(view, R.id.rl_unLogin, "field 'rl_unLogin'");
    view = finder.findRequiredView(source, R.id.tv_persionSetting, "field 'tv_persionSetting' and method 'onClick'");
    target.tv_persionSetting = finder.castView(view, R.id.tv_persionSetting, "field 'tv_persionSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_centerIndent, "field 'rl_centerIndent' and method 'onClick'");
    target.rl_centerIndent = finder.castView(view, R.id.rl_centerIndent, "field 'rl_centerIndent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_userTabs, "field 'll_userTabs'");
    target.ll_userTabs = finder.castView(view, R.id.ll_userTabs, "field 'll_userTabs'");
    view = finder.findRequiredView(source, R.id.sv_placeholder_user, "field 'sv_placeholder_user'");
    target.sv_placeholder_user = finder.castView(view, R.id.sv_placeholder_user, "field 'sv_placeholder_user'");
    view = finder.findRequiredView(source, R.id.ll_project_tabs_placeholder, "field 'll_project_tabs_placeholder'");
    target.ll_project_tabs_placeholder = finder.castView(view, R.id.ll_project_tabs_placeholder, "field 'll_project_tabs_placeholder'");
    view = finder.findRequiredView(source, R.id.ll_jumpMyAuction, "field 'll_jumpMyAuction' and method 'onClick'");
    target.ll_jumpMyAuction = finder.castView(view, R.id.ll_jumpMyAuction, "field 'll_jumpMyAuction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the field names differ from the resource ids, so renaming a view means updating
    // the id in both lookup and cast as well as the field name in the assignment.
    view = finder.findRequiredView(source, R.id.ll_commodity_collect, "field 'llCommodityCollect' and method 'onClick'");
    target.llCommodityCollect = finder.castView(view, R.id.ll_commodity_collect, "field 'llCommodityCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commodity_kefu, "field 'llCommoditykefu' and method 'onClick'");
    target.llCommoditykefu = finder.castView(view, R.id.ll_commodity_kefu, "field 'llCommoditykefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shouhou_fuwu, "field 'llShouhoufuwu' and method 'onClick'");
    target.llShouhoufuwu = finder.castView(view, R.id.ll_shouhou_fuwu, "field 'llShouhoufuwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar, registration time and currency views are display-only targets for the user info
    // response, so none of them gets a listener.
    view = finder.findRequiredView(source, R.id.iv_user_picture, "field 'userPicture'");
    target.userPicture = finder.castView(view, R.id.iv_user_picture, "field 'userPicture'");
    view = finder.findRequiredView(source, R.id.tv_user_registtime, "field 'registtime'");
    target.registtime = finder.castView(view, R.id.tv_user_registtime, "field 'registtime'");
    view = finder.findRequiredView(source, R.id.tv_VirtualCurrency, "field 'virtualCurrency'");
    target.virtualCurrency = finder.castView(view, R.id.tv_VirtualCurrency, "field 'virtualCurrency'");
    view = finder.findRequiredView(source, R.id.ll_dfk_tab, "field 'llDfkTab' and method 'onClick'");
    target.llDfkTab = finder.castView(view, R.id.ll_dfk_tab, "field 'llDfkTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dfh_tab, "field 'llDfhTab' and method 'onClick'");
    target.llDfhTab = finder.castView(view, R.id.ll_dfh_tab, "field 'llDfhTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ywc_tab, "field 'llYwcTab' and method 'onClick'");
    target.llYwcTab = finder.castView(view, R.id.ll_ywc_tab, "field 'llYwcTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yqx_tab, "field 'llYqxTab' and method 'onClick'");
    target.llYqxTab = finder.castView(view, R.id.ll_yqx_tab, "field 'llYqxTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yfh_tab, "field 'llYfhTab' and method 'onClick'");
    target.llYfhTab = finder.castView(view, R.id.ll_yfh_tab, "field 'llYfhTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_containFragment, "field 'llContainFragment'");
    target.llContainFragment = finder.castView(view, R.id.ll_containFragment, "field 'llContainFragment'");
    view = finder.findRequiredView(source, R.id.setting_username, "field 'setting_username'");
    target.setting_username = finder.castView(view, R.id.setting_username, "field 'setting_username'");
    // The id and the field name differ here; the id must match the layout resource exactly, while
    // the field name must match the fragment.
    view = finder.findRequiredView(source, R.id.putRefreshLaout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.putRefreshLaout, "field 'pullRefreshLayout'");
    // This search entry is clickable but has no field, so it is looked up only to attach the
    // listener and has nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.ll_searchgood_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each stored view field so the target stops referencing views from the old layout; the
   * click listeners are not removed here and stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.vp_browse = null;
    target.iv_cursor = null;
    target.tv_footPrint = null;
    target.tv_commend = null;
    target.ll_message_persion = null;
    target.iv_unLogin = null;
    target.ll_login = null;
    target.rl_unLogin = null;
    target.tv_persionSetting = null;
    target.rl_centerIndent = null;
    target.ll_userTabs = null;
    target.sv_placeholder_user = null;
    target.ll_project_tabs_placeholder = null;
    target.ll_jumpMyAuction = null;
    target.llCommodityCollect = null;
    target.llCommoditykefu = null;
    target.llShouhoufuwu = null;
    target.userPicture = null;
    target.registtime = null;
    target.virtualCurrency = null;
    target.llDfkTab = null;
    target.llDfhTab = null;
    target.llYwcTab = null;
    target.llYqxTab = null;
    target.llYfhTab = null;
    target.llContainFragment = null;
    target.setting_username = null;
    target.pullRefreshLayout = null;
  }
}
