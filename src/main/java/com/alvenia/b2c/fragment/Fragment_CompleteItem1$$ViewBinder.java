/*
 * Binds the fragment's no-data panel, retry text, swipe container and paged list view to their
 * fields. Taps on the retry text are routed, debounced, to Fragment_CompleteItem1.onClick. unbind
 * nulls all four fields; the fragment's loadData tests mListView for null to detect this state.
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

public class Fragment_CompleteItem1$$ViewBinder<T extends Fragment_CompleteItem1> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.common_no_data_layout, "field 'mNoDataLayout'");
        target.mNoDataLayout = (LinearLayout) finder.castView(view, R.id.common_no_data_layout, "field 'mNoDataLayout'");
        // One view serves both as a field and as the click source for onClick, which is why the
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'mClickRetry' and method 'onClick'");
        target.mClickRetry = (TextView) finder.castView(view, R.id.common_click_retry_tv, "field 'mClickRetry'");
        // The listener closes over target, which is why bind's parameters are final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.common_swiperefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.common_swiperefresh, "field 'swipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.common_listview, "field 'mListView'");
        target.mListView = (MyListView) finder.castView(view, R.id.common_listview, "field 'mListView'");
    }

    /**
     * Called from onDestroyView. After this, mListView is null and pending callbacks in the
     * fragment return early.
     */
    public void unbind(T target) {
        target.mNoDataLayout = null;
        target.mClickRetry = null;
        target.swipeRefreshLayout = null;
        target.mListView = null;
    }
}
