/*
 * Abstract adapter that re-declares the com.alvenia.b2c one in this package, passing the context
 * through.
 */
package com.renlavex.adapter;

import android.content.Context;

public abstract class AbstractSpinerAdapter<T> extends com.alvenia.b2c.adapter.AbstractSpinerAdapter<T> {

    public AbstractSpinerAdapter(Context context) {
        super(context);
    }
}
