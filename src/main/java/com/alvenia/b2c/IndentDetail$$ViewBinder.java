/*
 * Connects the order detail layout to the fields of an IndentDetail instance and sends clicks on
 * four of its views to that activity's single onClick handler. bind finds each view by resource id
 * in the source, casts it to the field's declared type and stores it on the target. unbind clears
 * the same fields afterwards. bind can only succeed once the target's layout holds every listed
 * id, so it has to run after setContentView.
 */
package com.alvenia.b2c;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.AutoListView;

/**
 * T is bounded by IndentDetail so the binder can write the activity's package-private fields
 * directly, without reflection.
 */
public class IndentDetail$$ViewBinder<T extends com.alvenia.b2c.IndentDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source for each id. findRequiredView fails instead of returning null when
   * an id is absent, so every id below must exist in the layout, or binding stops at the first
   * missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each castView result is stored on the target
    // before view is reassigned, and for the four clickable views the listener is attached to view
    // before the next lookup replaces it.
    View view;
    // The description string appears only in the failure message. It names both the field and the
    // click method because this view serves both.
    view = finder.findRequiredView(source, R.id.ll_finishIndetail, "field 'll_finishIndetail' and method 'onClick'");
    target.ll_finishIndetail = finder.castView(view, R.id.ll_finishIndetail, "field 'll_finishIndetail'");
    // The debouncing listener lets only one click through per burst of rapid taps, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // All four listeners call the same method, which tells the sources apart by switching on
        // the view id.
        target.onClick(p0);
      }
    });
    // The field name differs from the id name here. The message uses the field name, which is the
    // one a maintainer searches for.
    view = finder.findRequiredView(source, R.id.tv_orderState_indent, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_orderState_indent, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.ll_enterWL, "field 'll_enterWL'");
    target.ll_enterWL = finder.castView(view, R.id.ll_enterWL, "field 'll_enterWL'");
    view = finder.findRequiredView(source, R.id.tv_indentNum, "field 'tv_indentNum'");
    target.tv_indentNum = finder.castView(view, R.id.tv_indentNum, "field 'tv_indentNum'");
    view = finder.findRequiredView(source, R.id.tv_indentBH, "field 'tv_indentBH'");
    target.tv_indentBH = finder.castView(view, R.id.tv_indentBH, "field 'tv_indentBH'");
    view = finder.findRequiredView(source, R.id.tv_indentCreateTime, "field 'tv_indentCreateTime'");
    target.tv_indentCreateTime = finder.castView(view, R.id.tv_indentCreateTime, "field 'tv_indentCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_fkTime, "field 'tv_fkTime'");
    target.tv_fkTime = finder.castView(view, R.id.tv_fkTime, "field 'tv_fkTime'");
    view = finder.findRequiredView(source, R.id.tv_fhTime, "field 'tv_fhTime'");
    target.tv_fhTime = finder.castView(view, R.id.tv_fhTime, "field 'tv_fhTime'");
    view = finder.findRequiredView(source, R.id.tv_cjTime, "field 'tv_cjTime'");
    target.tv_cjTime = finder.castView(view, R.id.tv_cjTime, "field 'tv_cjTime'");
    // This id belongs to the shared no-data layout. It is bound to mNoDataLayout, which the
    // activity shows in place of ll_valideLayout when there is nothing to display.
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.ll_valideLayout, "field 'll_valideLayout'");
    target.ll_valideLayout = finder.castView(view, R.id.ll_valideLayout, "field 'll_valideLayout'");
    // castView infers the target type from the assignment, so this view is cast to the
    // AutoListView type of the field and not to a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_goodsList, "field 'll_goodsList'");
    target.ll_goodsList = finder.castView(view, R.id.ll_goodsList, "field 'll_goodsList'");
    view = finder.findRequiredView(source, R.id.tv_deleteOrder, "field 'tv_deleteOrder'");
    target.tv_deleteOrder = finder.castView(view, R.id.tv_deleteOrder, "field 'tv_deleteOrder'");
    // This is the second view that is both stored and clickable, and it follows the same pattern
    // as the back-row binding above.
    view = finder.findRequiredView(source, R.id.tv_rejectGoods, "field 'tv_rejectGoods' and method 'onClick'");
    target.tv_rejectGoods = finder.castView(view, R.id.tv_rejectGoods, "field 'tv_rejectGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The third clickable view; the comment button the activity relabels and may disable after
    // loading.
    view = finder.findRequiredView(source, R.id.tv_goTocomment_det, "field 'tv_goTocomment_det' and method 'onClick'");
    target.tv_goTocomment_det = finder.castView(view, R.id.tv_goTocomment_det, "field 'tv_goTocomment_det'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The fourth clickable view, for deleting the order. It is separate from tv_deleteOrder above,
    // which has no listener.
    view = finder.findRequiredView(source, R.id.tv_deleteOrder_detail, "field 'tv_deleteOrder_detail' and method 'onClick'");
    target.tv_deleteOrder_detail = finder.castView(view, R.id.tv_deleteOrder_detail, "field 'tv_deleteOrder_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titleUserInfo, "field 'll_titleUserInfo'");
    target.ll_titleUserInfo = finder.castView(view, R.id.ll_titleUserInfo, "field 'll_titleUserInfo'");
    view = finder.findRequiredView(source, R.id.ll_hideorshow, "field 'll_hideorshow'");
    target.ll_hideorshow = finder.castView(view, R.id.ll_hideorshow, "field 'll_hideorshow'");
    view = finder.findRequiredView(source, R.id.ll_bottomTitle_indent, "field 'll_bottomTitle_indent'");
    target.ll_bottomTitle_indent = finder.castView(view, R.id.ll_bottomTitle_indent, "field 'll_bottomTitle_indent'");
    view = finder.findRequiredView(source, R.id.ll_qianshou_time, "field 'll_qianshou_time'");
    target.ll_qianshou_time = finder.castView(view, R.id.ll_qianshou_time, "field 'll_qianshou_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tel_number, "field 'tv_tel_number'");
    target.tv_tel_number = finder.castView(view, R.id.tv_tel_number, "field 'tv_tel_number'");
    view = finder.findRequiredView(source, R.id.tv_guestAddress_indent, "field 'tv_guestAddress_indent'");
    target.tv_guestAddress_indent = finder.castView(view, R.id.tv_guestAddress_indent, "field 'tv_guestAddress_indent'");
    view = finder.findRequiredView(source, R.id.tv_getGoodTime, "field 'tv_getGoodTime'");
    target.tv_getGoodTime = finder.castView(view, R.id.tv_getGoodTime, "field 'tv_getGoodTime'");
    view = finder.findRequiredView(source, R.id.tv_movePrice, "field 'tv_movePrice'");
    target.tv_movePrice = finder.castView(view, R.id.tv_movePrice, "field 'tv_movePrice'");
    view = finder.findRequiredView(source, R.id.tv_orderTotal, "field 'tv_orderTotal'");
    target.tv_orderTotal = finder.castView(view, R.id.tv_orderTotal, "field 'tv_orderTotal'");
    view = finder.findRequiredView(source, R.id.tv_singlePrice, "field 'tv_singlePrice'");
    target.tv_singlePrice = finder.castView(view, R.id.tv_singlePrice, "field 'tv_singlePrice'");
    view = finder.findRequiredView(source, R.id.rl_qianshou, "field 'rl_qianshou'");
    target.rl_qianshou = finder.castView(view, R.id.rl_qianshou, "field 'rl_qianshou'");
  }

  /**
   * unbind sets to null the same twenty-eight fields that bind fills. It leaves the click
   * listeners on the views themselves, so the target must not use these fields after this call.
   */
  @Override public void unbind(T target) {
    target.ll_finishIndetail = null;
    target.tv_state = null;
    target.ll_enterWL = null;
    target.tv_indentNum = null;
    target.tv_indentBH = null;
    target.tv_indentCreateTime = null;
    target.tv_fkTime = null;
    target.tv_fhTime = null;
    target.tv_cjTime = null;
    target.mNoDataLayout = null;
    target.ll_valideLayout = null;
    target.ll_goodsList = null;
    target.tv_deleteOrder = null;
    target.tv_rejectGoods = null;
    target.tv_goTocomment_det = null;
    target.tv_deleteOrder_detail = null;
    target.ll_titleUserInfo = null;
    target.ll_hideorshow = null;
    target.ll_bottomTitle_indent = null;
    target.ll_qianshou_time = null;
    target.tv_name = null;
    target.tv_tel_number = null;
    target.tv_guestAddress_indent = null;
    target.tv_getGoodTime = null;
    target.tv_movePrice = null;
    target.tv_orderTotal = null;
    target.tv_singlePrice = null;
    target.rl_qianshou = null;
  }
}
