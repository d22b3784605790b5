/*
 * Abstract BaseAdapter with nothing added; concrete subclasses implement all of its methods.
 */
package com.alvenia.b2c.adapter;

import android.widget.BaseAdapter;

public abstract class ClassifyAdapter extends BaseAdapter {
}
