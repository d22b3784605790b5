/*
 * Connects the auction detail activity's view fields to its layout and detaches them again. bind
 * looks up each view by resource id in source, casts it to the field's declared type and writes it
 * straight into the target. Tappable views also get a debounced click listener, and every one of
 * those listeners calls the same target.onClick(View). unbind later nulls exactly the fields bind
 * filled, so the two methods must name the same fields. Since this class assigns the fields
 * directly, they cannot be private in Activity_AuctionDetail.
 */
package com.alvenia.b2c.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

/**
 * The bound on T lets this binder serve Activity_AuctionDetail or any subclass of it. ButterKnife
 * locates it by the target class name plus the $$ViewBinder suffix.
 */
public class Activity_AuctionDetail$$ViewBinder<T extends Activity_AuctionDetail>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws IllegalStateException, naming the quoted field, when an id is absent,
   * and castView does the same when the type does not match. Binding stops at the first failure,
   * so earlier fields stay set and later ones stay null. source is where views are searched; with
   * ButterKnife.bind(activity) it is the activity itself.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field activity_aucdetail is filled from the view with id tv_aucGoodsInfo, so the field
    // name and the id differ; search the layout by the id.
    view = finder.findRequiredView(source, R.id.tv_aucGoodsInfo, "field 'activity_aucdetail' and method 'onClick'");
    // castView hands the view back as the field's declared type, so the layout element's class
    // must match that field.
    target.activity_aucdetail = finder.castView(view, R.id.tv_aucGoodsInfo, "field 'activity_aucdetail'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable task has run on the
    // main thread. That gate is shared by every debounced listener, so a fast double tap reaches
    // onClick only once, even across two different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every tappable view calls this same onClick, so the activity must tell them apart by the
        // id of p0, the clicked view.
        target.onClick(p0);
      }
    });
    // view is reused for every lookup, so each setOnClickListener must come right after the find
    // it belongs to, or the listener lands on the wrong view.
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tv_rank' and method 'onClick'");
    target.tv_rank = finder.castView(view, R.id.tv_rank, "field 'tv_rank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tabKf_auc, "field 'll_tabKf_auc' and method 'onClick'");
    target.ll_tabKf_auc = finder.castView(view, R.id.ll_tabKf_auc, "field 'll_tabKf_auc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tabCj_auc, "field 'll_tabCj_auc' and method 'onClick'");
    target.ll_tabCj_auc = finder.castView(view, R.id.ll_tabCj_auc, "field 'll_tabCj_auc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tabPm_auc, "field 'll_tabPm_auc' and method 'onClick'");
    target.ll_tabPm_auc = finder.castView(view, R.id.ll_tabPm_auc, "field 'll_tabPm_auc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tabSc_auc, "field 'll_tabSc_auc' and method 'onClick'");
    target.ll_tabSc_auc = finder.castView(view, R.id.ll_tabSc_auc, "field 'll_tabSc_auc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views declared with only a field, like this one, get no listener from the binder.
    view = finder.findRequiredView(source, R.id.vp_goodsInfo, "field 'vp_goodsInfo'");
    target.vp_goodsInfo = finder.castView(view, R.id.vp_goodsInfo, "field 'vp_goodsInfo'");
    // vp_LB is read from id vp_DetailAuc_LB, and mSwipeRefresh below is read from
    // srl_goodsInfos_auc; their names and ids also differ.
    view = finder.findRequiredView(source, R.id.vp_DetailAuc_LB, "field 'vp_LB'");
    target.vp_LB = finder.castView(view, R.id.vp_DetailAuc_LB, "field 'vp_LB'");
    view = finder.findRequiredView(source, R.id.ll_dotContain_auc, "field 'll_dotContain_auc'");
    target.ll_dotContain_auc = finder.castView(view, R.id.ll_dotContain_auc, "field 'll_dotContain_auc'");
    view = finder.findRequiredView(source, R.id.ll_back_aucdetail, "field 'll_back_aucdetail' and method 'onClick'");
    target.ll_back_aucdetail = finder.castView(view, R.id.ll_back_aucdetail, "field 'll_back_aucdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_goodsInfos_auc, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.srl_goodsInfos_auc, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.iv_cursor_auc, "field 'iv_cursor_auc'");
    target.iv_cursor_auc = finder.castView(view, R.id.iv_cursor_auc, "field 'iv_cursor_auc'");
    view = finder.findRequiredView(source, R.id.tv_goodsDesc, "field 'tv_goodsDesc'");
    target.tv_goodsDesc = finder.castView(view, R.id.tv_goodsDesc, "field 'tv_goodsDesc'");
    view = finder.findRequiredView(source, R.id.tv_priceDetail_auc, "field 'tv_priceDetail_auc'");
    target.tv_priceDetail_auc = finder.castView(view, R.id.tv_priceDetail_auc, "field 'tv_priceDetail_auc'");
    view = finder.findRequiredView(source, R.id.tv_jcNum, "field 'tv_jcNum'");
    target.tv_jcNum = finder.castView(view, R.id.tv_jcNum, "field 'tv_jcNum'");
    view = finder.findRequiredView(source, R.id.tv_bzj_auc, "field 'tv_bzj_auc'");
    target.tv_bzj_auc = finder.castView(view, R.id.tv_bzj_auc, "field 'tv_bzj_auc'");
    view = finder.findRequiredView(source, R.id.tv_fuwuDesc, "field 'tv_fuwuDesc'");
    target.tv_fuwuDesc = finder.castView(view, R.id.tv_fuwuDesc, "field 'tv_fuwuDesc'");
    view = finder.findRequiredView(source, R.id.tv_countDownTime2, "field 'tv_countDownTime2'");
    target.tv_countDownTime2 = finder.castView(view, R.id.tv_countDownTime2, "field 'tv_countDownTime2'");
    view = finder.findRequiredView(source, R.id.ll_pminfo_time, "field 'll_pminfo_time'");
    target.ll_pminfo_time = finder.castView(view, R.id.ll_pminfo_time, "field 'll_pminfo_time'");
    view = finder.findRequiredView(source, R.id.ll_pminfo_time2, "field 'll_pminfo_time2'");
    target.ll_pminfo_time2 = finder.castView(view, R.id.ll_pminfo_time2, "field 'll_pminfo_time2'");
    view = finder.findRequiredView(source, R.id.ll_pminfo_time3, "field 'll_pminfo_time3'");
    target.ll_pminfo_time3 = finder.castView(view, R.id.ll_pminfo_time3, "field 'll_pminfo_time3'");
    view = finder.findRequiredView(source, R.id.timetextview_id, "field 'timetextview_id'");
    target.timetextview_id = finder.castView(view, R.id.timetextview_id, "field 'timetextview_id'");
    view = finder.findRequiredView(source, R.id.tv_num_bm, "field 'tv_num_bm'");
    target.tv_num_bm = finder.castView(view, R.id.tv_num_bm, "field 'tv_num_bm'");
    view = finder.findRequiredView(source, R.id.tv_scNum, "field 'tv_scNum'");
    target.tv_scNum = finder.castView(view, R.id.tv_scNum, "field 'tv_scNum'");
    view = finder.findRequiredView(source, R.id.tv_qppirce, "field 'tv_qppirce'");
    target.tv_qppirce = finder.castView(view, R.id.tv_qppirce, "field 'tv_qppirce'");
    view = finder.findRequiredView(source, R.id.tv_fdPrice, "field 'tv_fdPrice'");
    target.tv_fdPrice = finder.castView(view, R.id.tv_fdPrice, "field 'tv_fdPrice'");
    view = finder.findRequiredView(source, R.id.goodDetail_auc, "field 'goodDetail_auc'");
    target.goodDetail_auc = finder.castView(view, R.id.goodDetail_auc, "field 'goodDetail_auc'");
    // ll_xqauc is the last view bound with a click listener; every field after it is a plain
    // reference.
    view = finder.findRequiredView(source, R.id.ll_xqauc, "field 'll_xqauc' and method 'onClick'");
    target.ll_xqauc = finder.castView(view, R.id.ll_xqauc, "field 'll_xqauc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_aucTatus, "field 'tv_aucTatus'");
    target.tv_aucTatus = finder.castView(view, R.id.tv_aucTatus, "field 'tv_aucTatus'");
    view = finder.findRequiredView(source, R.id.iv_altData, "field 'iv_altData'");
    target.iv_altData = finder.castView(view, R.id.iv_altData, "field 'iv_altData'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    target.common_no_data_layout = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    view = finder.findRequiredView(source, R.id.sc_detailGoods, "field 'sc_detailGoods'");
    target.sc_detailGoods = finder.castView(view, R.id.sc_detailGoods, "field 'sc_detailGoods'");
    view = finder.findRequiredView(source, R.id.tv_commitPrice_auc, "field 'tv_commitPrice_auc'");
    target.tv_commitPrice_auc = finder.castView(view, R.id.tv_commitPrice_auc, "field 'tv_commitPrice_auc'");
    view = finder.findRequiredView(source, R.id.ll_viewHolder_aucDetail, "field 'll_viewHolder_aucDetail'");
    target.ll_viewHolder_aucDetail = finder.castView(view, R.id.ll_viewHolder_aucDetail, "field 'll_viewHolder_aucDetail'");
    view = finder.findRequiredView(source, R.id.ll_holderView_auc, "field 'll_holderView_auc'");
    target.ll_holderView_auc = finder.castView(view, R.id.ll_holderView_auc, "field 'll_holderView_auc'");
    view = finder.findRequiredView(source, R.id.iv_pm_shoucang, "field 'iv_pm_shoucang'");
    target.iv_pm_shoucang = finder.castView(view, R.id.iv_pm_shoucang, "field 'iv_pm_shoucang'");
    view = finder.findRequiredView(source, R.id.tv_pm_shoucang, "field 'tv_pm_shoucang'");
    target.tv_pm_shoucang = finder.castView(view, R.id.tv_pm_shoucang, "field 'tv_pm_shoucang'");
    // dest2 and dest3 must exist in the same layout as every other id here, because all lookups
    // search the one source.
    view = finder.findRequiredView(source, R.id.dest2, "field 'dest2'");
    target.dest2 = finder.castView(view, R.id.dest2, "field 'dest2'");
    view = finder.findRequiredView(source, R.id.dest3, "field 'dest3'");
    target.dest3 = finder.castView(view, R.id.dest3, "field 'dest3'");
  }

  /**
   * unbind clears only the fields and does not remove the click listeners set in bind. Each field
   * assigned in bind needs a matching null here, or the target keeps that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.activity_aucdetail = null;
    target.tv_rank = null;
    target.ll_tabKf_auc = null;
    target.ll_tabCj_auc = null;
    target.ll_tabPm_auc = null;
    target.ll_tabSc_auc = null;
    target.vp_goodsInfo = null;
    target.vp_LB = null;
    target.ll_dotContain_auc = null;
    target.ll_back_aucdetail = null;
    target.mSwipeRefresh = null;
    target.iv_cursor_auc = null;
    target.tv_goodsDesc = null;
    target.tv_priceDetail_auc = null;
    target.tv_jcNum = null;
    target.tv_bzj_auc = null;
    target.tv_fuwuDesc = null;
    target.tv_countDownTime2 = null;
    target.ll_pminfo_time = null;
    target.ll_pminfo_time2 = null;
    target.ll_pminfo_time3 = null;
    target.timetextview_id = null;
    target.tv_num_bm = null;
    target.tv_scNum = null;
    target.tv_qppirce = null;
    target.tv_fdPrice = null;
    target.goodDetail_auc = null;
    target.ll_xqauc = null;
    target.tv_aucTatus = null;
    target.iv_altData = null;
    target.common_no_data_layout = null;
    target.sc_detailGoods = null;
    target.tv_commitPrice_auc = null;
    target.ll_viewHolder_aucDetail = null;
    target.ll_holderView_auc = null;
    target.iv_pm_shoucang = null;
    target.tv_pm_shoucang = null;
    target.dest2 = null;
    target.dest3 = null;
  }
}
