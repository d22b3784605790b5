/*
 * Populates the order row holder's seven view fields from the row layout through ButterKnife:
 * image, date, title, price, the minus and plus buttons, and the quantity box. Unbind sets them
 * back to null.
 */
package com.alvenia.b2c.shopingcar.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.alvenia.b2c.R;

public class OrderPayAdapter$ViewHolder$$ViewBinder<T extends OrderPayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails fast on a missing id, and castView turns the found view
        // into the field's declared type; the quoted text names the field in errors.
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.sub, "field 'sub'");
        target.sub = finder.castView(view, R.id.sub, "field 'sub'");
        view = finder.findRequiredView(source, R.id.number, "field 'number'");
        target.number = finder.castView(view, R.id.number, "field 'number'");
        view = finder.findRequiredView(source, R.id.add, "field 'add'");
        target.add = finder.castView(view, R.id.add, "field 'add'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field leaves the holder with no references to the row's views after
        // unbinding.
        target.image = null;
        target.time = null;
        target.title = null;
        target.tv_price = null;
        target.sub = null;
        target.number = null;
        target.add = null;
    }
}
