/*
 * Copies the activity's four views out of its layout into its fields when bound, and sets the same
 * fields back to null when unbound, so the activity stops holding those views.
 */
package com.alvenia.b2c.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class Activity_rejectGood$$ViewBinder<T extends Activity_rejectGood> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the source,
    // so the layout bound here must contain all four ids.
    view = finder.findRequiredView(source, R.id.ll_return_back, "field 'return_back'");
    target.return_back = (LinearLayout) finder.castView(view, R.id.ll_return_back, "field 'return_back'");
    view = finder.findRequiredView(source, R.id.return_reject_listView, "field 'return_reject_listView'");
    target.return_reject_listView = (ListView) finder.castView(view, R.id.return_reject_listView, "field 'return_reject_listView'");
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    target.common_no_data_layout = (LinearLayout) finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    view = finder.findRequiredView(source, R.id.common_click_retry_tv, "field 'common_click_retry_tv'");
    target.common_click_retry_tv = (TextView) finder.castView(view, R.id.common_click_retry_tv, "field 'common_click_retry_tv'");
  }

  /**
   * Nulls the same four fields that bind filled, so any access after unbind sees null rather than
   * a view.
   */
  @Override public void unbind(T target) {
    target.return_back = null;
    target.return_reject_listView = null;
    target.common_no_data_layout = null;
    target.common_click_retry_tv = null;
  }
}
