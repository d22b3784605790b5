/*
 * Binds the six views of one auction filter row to Adapter_Filter_auc.ViewHolder and is reached
 * through ButterKnife.bind in the holder's constructor. bind looks up each id in the row view,
 * casts the view to the field's type and assigns it. A missing id makes findRequiredView fail with
 * the field's name, so the row layout must contain all six ids. unbind nulls every field.
 */
package com.alvenia.b2c.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.TimeTextView;

public class Adapter_Filter_auc$ViewHolder$$ViewBinder<T extends Adapter_Filter_auc.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_goodPhoto_auc, "field 'iv_goodPhoto_auc'");
        target.iv_goodPhoto_auc = finder.castView(view, R.id.iv_goodPhoto_auc, "field 'iv_goodPhoto_auc'");
        view = finder.findRequiredView(source, R.id.tv_goodName_filter, "field 'tv_goodName_filter'");
        target.tv_goodName_filter = finder.castView(view, R.id.tv_goodName_filter, "field 'tv_goodName_filter'");
        view = finder.findRequiredView(source, R.id.tv_ctTime_filt, "field 'tv_ctTime_filt'");
        target.tv_ctTime_filt = finder.castView(view, R.id.tv_ctTime_filt, "field 'tv_ctTime_filt'");
        view = finder.findRequiredView(source, R.id.tv_synPrice, "field 'tv_synPrice'");
        target.tv_synPrice = finder.castView(view, R.id.tv_synPrice, "field 'tv_synPrice'");
        view = finder.findRequiredView(source, R.id.tv_applyNum, "field 'tv_applyNum'");
        target.tv_applyNum = finder.castView(view, R.id.tv_applyNum, "field 'tv_applyNum'");
        view = finder.findRequiredView(source, R.id.timetextview_id, "field 'timetextview_id'");
        // timetextview_id is cast to TimeTextView, so the view with this id must be of that class.
        target.timetextview_id = finder.castView(view, R.id.timetextview_id, "field 'timetextview_id'");
    }

    /**
     * Nulling releases the row's views; the holder's fields are unusable until bind runs again.
     */
    @Override public void unbind(T target) {
        target.iv_goodPhoto_auc = null;
        target.tv_goodName_filter = null;
        target.tv_ctTime_filt = null;
        target.tv_synPrice = null;
        target.tv_applyNum = null;
        target.timetextview_id = null;
    }
}
