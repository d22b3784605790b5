/*
 * Binds TuiJianFragment's recommendation grid and no-data layout by looking each id up in the
 * source view and assigning it to the fragment's package-visible field, failing with the field's
 * name if either id is absent; unbind nulls both fields so the fragment holds no views afterward.
 */
package com.alvenia.b2c.Productinfo.productinfo_fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renlavex.widget.NoScrollGridView;
import com.alvenia.b2c.R;

public class TuiJianFragment$$ViewBinder<T extends TuiJianFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_tuijian, "field 'gv_tuijian'");
        target.gv_tuijian = finder.castView(view, R.id.gv_tuijian, "field 'gv_tuijian'");
        view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
        target.common_no_data_layout = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
    }

    @Override public void unbind(T target) {
        target.gv_tuijian = null;
        target.common_no_data_layout = null;
    }
}
