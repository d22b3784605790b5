/*
 * Looks up the empty-state layout and the category grid by id in the source and assigns them to a
 * Fragment_pro_type; unbind sets both fields back to null.
 */
package com.alvenia.b2c.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.R;

public class Fragment_pro_type$$ViewBinder<T extends Fragment_pro_type> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If the source lacks this id, the lookup throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    target.common_no_data_layout = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    view = finder.findRequiredView(source, R.id.gv_category_auc, "field 'gv_category_auc'");
    target.gv_category_auc = finder.castView(view, R.id.gv_category_auc, "field 'gv_category_auc'");
  }

  @Override public void unbind(T target) {
    target.common_no_data_layout = null;
    target.gv_category_auc = null;
  }
}
