/*
 * Generated ButterKnife binder that looks up five required views in the activity's layout and
 * casts them into the activity's package-visible fields. It also wires the back row to onClick,
 * and unbind clears the same fields.
 */
package com.alvenia.b2c;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GGInfoMessageActivity$$ViewBinder<T extends GGInfoMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_fanhui, "field 'llFanhui' and method 'onClick'");
        target.llFanhui = (LinearLayout) finder.castView(view, R.id.ll_fanhui, "field 'llFanhui'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so the back
        // action runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.nice_title, "field 'niceTitle'");
        target.niceTitle = (TextView) finder.castView(view, R.id.nice_title, "field 'niceTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = (TextView) finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = (View) finder.findRequiredView(source, R.id.im_image, "field 'imImage'");
        target.imImage = (ImageView) finder.castView(view, R.id.im_image, "field 'imImage'");
        view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references; the activity must not use them after
        // unbind.
        target.llFanhui = null;
        target.niceTitle = null;
        target.tvCreateTime = null;
        target.imImage = null;
        target.container = null;
    }
}
