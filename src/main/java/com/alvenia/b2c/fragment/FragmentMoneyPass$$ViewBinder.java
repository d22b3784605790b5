/*
 * A ButterKnife view binder for FragmentMoneyPass. bind finds each required view by id in source,
 * casts it into the matching target field, and puts a debounced click listener on the confirm
 * button. findRequiredView fails with the given description if an id is absent. unbind sets the
 * four fields back to null.
 */
package com.alvenia.b2c.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvenia.b2c.R;

public class FragmentMoneyPass$$ViewBinder<T extends FragmentMoneyPass> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed_oldPass, "field 'edOldPass'");
        target.edOldPass = finder.castView(view, R.id.ed_oldPass, "field 'edOldPass'");
        view = finder.findRequiredView(source, R.id.ed_newPass, "field 'edNewPass'");
        target.edNewPass = finder.castView(view, R.id.ed_newPass, "field 'edNewPass'");
        view = finder.findRequiredView(source, R.id.ed_newPass2, "field 'edNewPass2'");
        target.edNewPass2 = finder.castView(view, R.id.ed_newPass2, "field 'edNewPass2'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // The debounced listener passes the clicked view on to the fragment's onClick(View), which
        // ignores it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view references once the fragment's view goes away.
        target.edOldPass = null;
        target.edNewPass = null;
        target.edNewPass2 = null;
        target.btnConfirm = null;
    }
}
