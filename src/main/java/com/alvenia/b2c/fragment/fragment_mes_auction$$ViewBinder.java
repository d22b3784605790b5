/*
 * Finds the views of a fragment_mes_auction screen inside a source view and stores them in the
 * fragment's fields. It also routes clicks on the three title rows to the fragment's single
 * onClick method. bind must run before the fragment reads any of these fields. unbind sets every
 * field that bind filled back to null, so the fragment no longer holds the views.
 */
package com.alvenia.b2c.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

/**
 * The type parameter lets the same binder fill a fragment_mes_auction or any subclass of it.
 */
public class fragment_mes_auction$$ViewBinder<T extends com.alvenia.b2c.fragment.fragment_mes_auction> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks a view up by id in source, casts it and assigns it to the target's field. If
   * an id is missing or a view has the wrong type, ButterKnife throws, and the description string
   * names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_message_auc, "field 'vp_message_auc'");
    target.vp_message_auc = (ViewPager) finder.castView(view, R.id.vp_message_auc, "field 'vp_message_auc'");
    view = finder.findRequiredView(source, R.id.ll_title_mes, "field 'll_title_mes' and method 'onClick'");
    target.ll_title_mes = (LinearLayout) finder.castView(view, R.id.ll_title_mes, "field 'll_title_mes'");
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // All three title rows call the same onClick, which tells them apart by the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The second title row is wired the same way as the first.
    view = finder.findRequiredView(source, R.id.ll_title_Nomes, "field 'll_title_Nomes' and method 'onClick'");
    target.ll_title_Nomes = (LinearLayout) finder.castView(view, R.id.ll_title_Nomes, "field 'll_title_Nomes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The third title row also feeds onClick.
    view = finder.findRequiredView(source, R.id.ll_title_readMes, "field 'll_title_readMes' and method 'onClick'");
    target.ll_title_readMes = (LinearLayout) finder.castView(view, R.id.ll_title_readMes, "field 'll_title_readMes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The cursor image and the six text views below are only assigned to fields. They get no click
    // handlers.
    view = finder.findRequiredView(source, R.id.iv_cursor_mes, "field 'iv_cursor_mes'");
    target.iv_cursor_mes = (ImageView) finder.castView(view, R.id.iv_cursor_mes, "field 'iv_cursor_mes'");
    view = finder.findRequiredView(source, R.id.tv_allMess, "field 'tv_allMess'");
    target.tv_allMess = (TextView) finder.castView(view, R.id.tv_allMess, "field 'tv_allMess'");
    view = finder.findRequiredView(source, R.id.tv_noreadMess, "field 'tv_noreadMess'");
    target.tv_noreadMess = (TextView) finder.castView(view, R.id.tv_noreadMess, "field 'tv_noreadMess'");
    view = finder.findRequiredView(source, R.id.tv_readMess, "field 'tv_readMess'");
    target.tv_readMess = (TextView) finder.castView(view, R.id.tv_readMess, "field 'tv_readMess'");
    view = finder.findRequiredView(source, R.id.tv_allNum_mes, "field 'tv_allNum_mes'");
    target.tv_allNum_mes = (TextView) finder.castView(view, R.id.tv_allNum_mes, "field 'tv_allNum_mes'");
    view = finder.findRequiredView(source, R.id.tv_noNum_mes, "field 'tv_noNum_mes'");
    target.tv_noNum_mes = (TextView) finder.castView(view, R.id.tv_noNum_mes, "field 'tv_noNum_mes'");
    view = finder.findRequiredView(source, R.id.tv_readNum_mes, "field 'tv_readNum_mes'");
    target.tv_readNum_mes = (TextView) finder.castView(view, R.id.tv_readNum_mes, "field 'tv_readNum_mes'");
  }

  /**
   * After this, the fragment must not touch these fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.vp_message_auc = null;
    target.ll_title_mes = null;
    target.ll_title_Nomes = null;
    target.ll_title_readMes = null;
    target.iv_cursor_mes = null;
    target.tv_allMess = null;
    target.tv_noreadMess = null;
    target.tv_readMess = null;
    target.tv_allNum_mes = null;
    target.tv_noNum_mes = null;
    target.tv_readNum_mes = null;
  }
}
