/*
 * Fills a list-row holder with twelve child views of the row layout. bind finds each required id
 * in the source, casts it to the holder field's type and assigns it. unbind nulls exactly the same
 * twelve fields. No listeners are attached, so the row's click handling lives elsewhere. Because
 * nothing is captured by an inner class, finder and target need not be final here, unlike the
 * fragment binders.
 */
package com.alvenia.b2c.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;
import com.alvenia.b2c.utils.TimeTextView;

public class Fragment_CompleteItem$Adapter_myComplement$ViewHolder$$ViewBinder<T extends Fragment_CompleteItem.Adapter_myComplement.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is looked up and then cast under the same id. A missing id or a view of the
        // wrong class fails with the quoted field name in the message.
        View view = (View) finder.findRequiredView(source, R.id.iv_compic_auc, "field 'iv_compic_auc'");
        target.iv_compic_auc = (ImageView) finder.castView(view, R.id.iv_compic_auc, "field 'iv_compic_auc'");
        view = (View) finder.findRequiredView(source, R.id.tv_goodsName_com, "field 'tv_goodsName_com'");
        target.tv_goodsName_com = (TextView) finder.castView(view, R.id.tv_goodsName_com, "field 'tv_goodsName_com'");
        // The field tv_price_com is bound to the id tv_completePrice. Keep this pairing if either
        // name is changed.
        view = (View) finder.findRequiredView(source, R.id.tv_completePrice, "field 'tv_price_com'");
        target.tv_price_com = (TextView) finder.castView(view, R.id.tv_completePrice, "field 'tv_price_com'");
        view = (View) finder.findRequiredView(source, R.id.btn_Complement_num, "field 'btn_Complement_num'");
        target.btn_Complement_num = (Button) finder.castView(view, R.id.btn_Complement_num, "field 'btn_Complement_num'");
        view = (View) finder.findRequiredView(source, R.id.rl_flagOut, "field 'rl_flagOut'");
        target.rl_flagOut = (RelativeLayout) finder.castView(view, R.id.rl_flagOut, "field 'rl_flagOut'");
        view = (View) finder.findRequiredView(source, R.id.tv_overTime_sc, "field 'tv_overTime_sc'");
        target.tv_overTime_sc = (TextView) finder.castView(view, R.id.tv_overTime_sc, "field 'tv_overTime_sc'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom_one, "field 'll_bottom_one'");
        target.ll_bottom_one = (LinearLayout) finder.castView(view, R.id.ll_bottom_one, "field 'll_bottom_one'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom_two, "field 'll_bottom_two'");
        target.ll_bottom_two = (LinearLayout) finder.castView(view, R.id.ll_bottom_two, "field 'll_bottom_two'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom_third, "field 'll_bottom_third'");
        target.ll_bottom_third = (LinearLayout) finder.castView(view, R.id.ll_bottom_third, "field 'll_bottom_third'");
        // The countdown text uses the app's own TimeTextView, so the layout must declare that
        // exact class for the cast to succeed.
        view = (View) finder.findRequiredView(source, R.id.timetextview_id, "field 'timetextview_id'");
        target.timetextview_id = (TimeTextView) finder.castView(view, R.id.timetextview_id, "field 'timetextview_id'");
        view = (View) finder.findRequiredView(source, R.id.dest2, "field 'dest2'");
        target.dest2 = (TextView) finder.castView(view, R.id.dest2, "field 'dest2'");
        view = (View) finder.findRequiredView(source, R.id.dest3, "field 'dest3'");
        target.dest3 = (TextView) finder.castView(view, R.id.dest3, "field 'dest3'");
    }

    /**
     * Mirrors bind one-for-one. Any field added to bind must also be cleared here, or the holder
     * keeps a stale view.
     */
    public void unbind(T target) {
        target.iv_compic_auc = null;
        target.tv_goodsName_com = null;
        target.tv_price_com = null;
        target.btn_Complement_num = null;
        target.rl_flagOut = null;
        target.tv_overTime_sc = null;
        target.ll_bottom_one = null;
        target.ll_bottom_two = null;
        target.ll_bottom_third = null;
        target.timetextview_id = null;
        target.dest2 = null;
        target.dest3 = null;
    }
}
