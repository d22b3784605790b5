/*
 * Binds the single ListView with id lv_goodsCategory to mListView of Fragment_SecondPage_auction,
 * and clears that field on unbind; findRequiredView fails when the layout lacks that id.
 */
package com.alvenia.b2c.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class Fragment_SecondPage_auction$$ViewBinder<T extends Fragment_SecondPage_auction> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_goodsCategory, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_goodsCategory, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
