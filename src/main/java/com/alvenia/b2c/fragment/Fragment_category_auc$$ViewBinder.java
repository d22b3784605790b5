/*
 * Wires the views of a Fragment_category_auc layout into the fragment's fields, and its search
 * view's clicks into onClick. bind looks each view up by id in source, casts it to the field's
 * declared type and stores it on the target. unbind releases those field references again.
 */
package com.alvenia.b2c.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renlavex.widget.NoScrollViewPager;
import com.renlavex.widget.ReboundScrollView;
import com.alvenia.b2c.R;

public class Fragment_category_auc$$ViewBinder<T extends Fragment_category_auc> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, and the quoted text is the description ButterKnife's Finder
        // reports when the id is missing from source, so layout ids and these field names must
        // stay in step.
        View view;
        view = finder.findRequiredView(source, R.id.ll_dynView, "field 'll_dynView'");
        target.ll_dynView = finder.castView(view, R.id.ll_dynView, "field 'll_dynView'");
        view = finder.findRequiredView(source, R.id.sv_reb, "field 'sv_reb'");
        target.sv_reb = finder.castView(view, R.id.sv_reb, "field 'sv_reb'");
        view = finder.findRequiredView(source, R.id.common_no_data_layout, "field 'common_no_data_layout'");
        target.common_no_data_layout = finder.castView(view, R.id.common_no_data_layout, "field 'common_no_data_layout'");
        view = finder.findRequiredView(source, R.id.goods_pager, "field 'goods_pager'");
        target.goods_pager = finder.castView(view, R.id.goods_pager, "field 'goods_pager'");
        view = finder.findRequiredView(source, R.id.ll_jumpSearch, "field 'll_jumpSearch' and method 'onClick'");
        target.ll_jumpSearch = finder.castView(view, R.id.ll_jumpSearch, "field 'll_jumpSearch'");
        // The debouncing listener collapses rapid repeated taps into one call and passes the
        // tapped view on, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ll_dynView = null;
        target.sv_reb = null;
        target.common_no_data_layout = null;
        target.goods_pager = null;
        target.ll_jumpSearch = null;
    }
}
