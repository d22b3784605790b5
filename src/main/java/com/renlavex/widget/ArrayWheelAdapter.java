/*
 * Adapts a list of AddressEntity items for a wheel, using each item's area name as the item text.
 */
package com.renlavex.widget;

import android.content.Context;

import com.alvenia.b2c.bean.AddressEntity;

import java.util.List;

/**
 * <p/>
 * 描述：树形结构省市区Adapter
 */
public class ArrayWheelAdapter extends AbstractWheelTextAdapter {
    private List<AddressEntity> list;

    /**
     * Constructor
     *
     * @param context the current context
     * @param list     the items resources
     */
    public ArrayWheelAdapter(Context context, List<AddressEntity> list) {
        super(context);
        // The reference is kept, not copied, so later changes to the list show up in the wheel.
        // The list must not be null.
        this.list = list;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes outside the list, such as -1 or list.size(), return null instead of throwing.
        if (index >= 0 && index < list.size()) {
            AddressEntity item = list.get(index);
            return item.getAreaName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }
}
