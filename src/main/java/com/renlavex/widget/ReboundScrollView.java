/*
 * ScrollView subclass adding no behaviour; it only forwards the XML inflation constructor.
 */
package com.renlavex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
