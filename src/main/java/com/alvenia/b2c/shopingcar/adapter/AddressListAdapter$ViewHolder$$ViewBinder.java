/*
 * Fills the address row holder's five view fields from the row layout through ButterKnife's
 * Finder, then clears them again on unbind.
 */
package com.alvenia.b2c.shopingcar.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout, and castView converts the
        // view to the field's declared type; the quoted text only names the field in error
        // messages.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_nmuber, "field 'tv_nmuber'");
        target.tv_nmuber = finder.castView(view, R.id.tv_nmuber, "field 'tv_nmuber'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.ll_dialog_address_parent, "field 'll_parent'");
        target.ll_parent = finder.castView(view, R.id.ll_dialog_address_parent, "field 'll_parent'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references means the holder no longer points at the row's views once it
        // is unbound.
        target.image = null;
        target.tv_name = null;
        target.tv_nmuber = null;
        target.tv_address = null;
        target.ll_parent = null;
    }
}
