/*
 * Fills Activity_SearchGoods_auc's single bound field, mListView, from id lv_searchgood_auc,
 * throwing if the view is missing or of another type; unbind nulls it again.
 */
package com.alvenia.b2c.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class Activity_SearchGoods_auc$$ViewBinder<T extends Activity_SearchGoods_auc>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_searchgood_auc, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_searchgood_auc, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
