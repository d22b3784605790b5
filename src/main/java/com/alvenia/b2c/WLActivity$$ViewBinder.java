/*
 * Wires the logistics screen's seven views into the activity. bind looks up each required id in
 * the source and casts it into the target's field. Only the back row gets a listener, which
 * forwards its click to onClickView. unbind nulls the same seven fields so the activity releases
 * them.
 */
package com.alvenia.b2c;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.AutoListView;

public class WLActivity$$ViewBinder<T extends WLActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wuliu_status, "field 'tv_wuliu_status'");
    target.tv_wuliu_status = finder.castView(view, R.id.tv_wuliu_status, "field 'tv_wuliu_status'");
    view = finder.findRequiredView(source, R.id.tv_yd_code, "field 'tv_yd_code'");
    target.tv_yd_code = finder.castView(view, R.id.tv_yd_code, "field 'tv_yd_code'");
    view = finder.findRequiredView(source, R.id.tv_kuaidi, "field 'tv_kuaidi'");
    target.tv_kuaidi = finder.castView(view, R.id.tv_kuaidi, "field 'tv_kuaidi'");
    // The layout id auto_ListView goes into the field listView; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.auto_ListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.auto_ListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_wuliufinish, "field 'll_wuliufinish' and method 'onClickView'");
    target.ll_wuliufinish = finder.castView(view, R.id.ll_wuliufinish, "field 'll_wuliufinish'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_wuliu, "field 'im_wuliu'");
    target.im_wuliu = finder.castView(view, R.id.im_wuliu, "field 'im_wuliu'");
    view = finder.findRequiredView(source, R.id.ll_wuliu_View, "field 'll_wuliu_View'");
    target.ll_wuliu_View = finder.castView(view, R.id.ll_wuliu_View, "field 'll_wuliu_View'");
  }

  /**
   * Only fields are cleared; the listener stays attached to ll_wuliufinish.
   */
  @Override public void unbind(T target) {
    target.tv_wuliu_status = null;
    target.tv_yd_code = null;
    target.tv_kuaidi = null;
    target.listView = null;
    target.ll_wuliufinish = null;
    target.im_wuliu = null;
    target.ll_wuliu_View = null;
  }
}
