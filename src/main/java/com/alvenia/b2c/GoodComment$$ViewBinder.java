/*
 * Connects a GoodComment screen's layout to its fields. bind looks up four views by id in the
 * given source and stores each one in the matching target field. Clicks on the close view and the
 * submit view both go to the target's onClick. unbind clears the same four fields.
 */
package com.alvenia.b2c;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodComment$$ViewBinder<T extends GoodComment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		// A required lookup fails, using the quoted description, when the id is absent from the
		// layout, so binding stops here instead of leaving a null field.
		View ll_finishComment = finder.findRequiredView(source, R.id.ll_finishComment, "field 'll_finishComment' and method 'onClick'");
		target.ll_finishComment = finder.castView(ll_finishComment, R.id.ll_finishComment, "field 'll_finishComment'");
		// The debouncing listener drops a click that arrives while an earlier one is still being
		// dispatched, so a fast double tap does not call onClick twice.
		ll_finishComment.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View tv_commitCommend = finder.findRequiredView(source, R.id.tv_commitCommend, "field 'tv_commitCommend' and method 'onClick'");
		target.tv_commitCommend = finder.castView(tv_commitCommend, R.id.tv_commitCommend, "field 'tv_commitCommend'");
		tv_commitCommend.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View lv_commend = finder.findRequiredView(source, R.id.lv_commend, "field 'lv_commend'");
		target.lv_commend = finder.castView(lv_commend, R.id.lv_commend, "field 'lv_commend'");
		View tv_content_commend = finder.findRequiredView(source, R.id.tv_content_commend, "field 'tv_content_commend'");
		target.tv_content_commend = finder.castView(tv_content_commend, R.id.tv_content_commend, "field 'tv_content_commend'");
	}

	@Override
	public void unbind(T target) {
		target.ll_finishComment = null;
		target.tv_commitCommend = null;
		target.lv_commend = null;
		target.tv_content_commend = null;
	}
}
