/*
 * Wires the message screen's views into an Activity_Message instance and clears them again. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. It also attaches the back button's click handler. unbind nulls every field that bind
 * set, and Activity_Message relies on that to tell, in its network callback, that the screen is
 * gone.
 */
package com.alvenia.b2c.Productinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.ShopViewPager;
import com.alvenia.b2c.R;

public class Activity_Message$$ViewBinder<T extends Activity_Message> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // binding stops there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_all_message, "field 'll_all_message'");
    target.ll_all_message = (LinearLayout) finder.castView(view, R.id.ll_all_message, "field 'll_all_message'");
    view = finder.findRequiredView(source, R.id.message_all_count, "field 'message_all_count'");
    target.message_all_count = (TextView) finder.castView(view, R.id.message_all_count, "field 'message_all_count'");
    view = finder.findRequiredView(source, R.id.ll_message_unread, "field 'll_message_unread'");
    target.ll_message_unread = (LinearLayout) finder.castView(view, R.id.ll_message_unread, "field 'll_message_unread'");
    view = finder.findRequiredView(source, R.id.tv_message_unread, "field 'tv_message_unread'");
    target.tv_message_unread = (TextView) finder.castView(view, R.id.tv_message_unread, "field 'tv_message_unread'");
    view = finder.findRequiredView(source, R.id.ll_message_read, "field 'll_message_read'");
    target.ll_message_read = (LinearLayout) finder.castView(view, R.id.ll_message_read, "field 'll_message_read'");
    view = finder.findRequiredView(source, R.id.tv_message_read, "field 'tv_message_read'");
    target.tv_message_read = (TextView) finder.castView(view, R.id.tv_message_read, "field 'tv_message_read'");
    view = finder.findRequiredView(source, R.id.message_fanhui, "field 'message_fanhui' and method 'onClickView'");
    target.message_fanhui = (LinearLayout) finder.castView(view, R.id.message_fanhui, "field 'message_fanhui'");
    // The debouncing listener forwards the click to onClickView, which is why that method only
    // needs package access and must keep taking a single View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_message, "field 'viewpager_message'");
    target.viewpager_message = (ShopViewPager) finder.castView(view, R.id.viewpager_message, "field 'viewpager_message'");
    view = finder.findRequiredView(source, R.id.view_tab, "field 'view_tab'");
    target.view_tab = (ImageView) finder.castView(view, R.id.view_tab, "field 'view_tab'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields here makes message_all_count null after onDestroy, so a late count
    // response returns early instead of writing to views that are gone.
    target.ll_all_message = null;
    target.message_all_count = null;
    target.ll_message_unread = null;
    target.tv_message_unread = null;
    target.ll_message_read = null;
    target.tv_message_read = null;
    target.message_fanhui = null;
    target.viewpager_message = null;
    target.view_tab = null;
  }
}
