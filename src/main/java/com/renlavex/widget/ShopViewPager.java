/*
 * ViewPager subclass adding no behaviour; it only forwards the XML inflation constructor.
 */
package com.renlavex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ShopViewPager extends ViewPager {

    public ShopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
