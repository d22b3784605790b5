/*
 * Connects AucPayActivity's annotated view fields and click handling to its layout. bind finds
 * each required view by id, casts it to the field's type and stores it on the target. It also
 * wires the commit button and the back button to the target's single onClick. unbind clears the
 * fields again. bind needs the layout to be in place already, because every lookup here is
 * required.
 */
package com.alvenia.b2c.auc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.KeyboardLayout1;
import com.alvenia.b2c.R;

public class AucPayActivity$$ViewBinder<T extends AucPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has the wrong type; the quoted text names the field in either error.
    view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
      target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    view = (View) finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
      target.totalMoney = (TextView) finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
      target.root = (KeyboardLayout1) finder.castView(view, R.id.root, "field 'root'");
    view = (View) finder.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'");
      target.linearBottom = (LinearLayout) finder.castView(view, R.id.linear_bottom, "field 'linearBottom'");
    // This id is both a field and a click source, so the same view reference gets the cast and
    // then the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommit' and method 'onClick'");
      target.tvCommit = (TextView) finder.castView(view, R.id.tv_commit_order, "field 'tvCommit'");
    // The debouncing listener keeps rapid repeated taps from reaching onClick several times in
    // quick succession.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(
                  View p0
              ) {
                  target.onClick(p0);
              }
            });
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");

    // The back button has only a click binding and no field, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
              new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
              });
  }

  @Override
  public void unbind(final T target) {
      // Nulling the fields drops the target's references to the views; the click listeners set in
      // bind stay on the views themselves.
      target.container = null;
      target.totalMoney = null;
      target.root = null;
      target.linearBottom = null;
      target.tvCommit = null;
      target.title = null;
  }
}
