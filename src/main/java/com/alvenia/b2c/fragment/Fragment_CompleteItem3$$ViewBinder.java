/*
 * Connects the four view fields of Fragment_CompleteItem3 to the views with matching ids in its
 * layout, and sends taps on the retry text to the fragment's onClick. bind must run before the
 * fragment uses those fields. unbind sets all four back to null. The fragment's loadData and its
 * response callback test mListView for null to tell that the view is gone.
 */
package com.alvenia.b2c.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.MyListView;
import com.alvenia.b2c.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class Fragment_CompleteItem3$$ViewBinder<T extends Fragment_CompleteItem3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
    // The retry view is looked up once and serves both as the bound field and as the source of
    // clicks.
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mClickRetry' and method 'onClick'");
    target.mClickRetry = finder.castView(view, R.id.common_click_retry_tv, "field 'mClickRetry'");
    // Taps reach onClick through DebouncingOnClickListener, which ignores a second tap that
    // follows at once, so a quick double tap does not start two reloads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.common_swiperefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.common_swiperefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.common_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mNoDataLayout = null;
    target.mClickRetry = null;
    target.swipeRefreshLayout = null;
    target.mListView = null;
  }
}
