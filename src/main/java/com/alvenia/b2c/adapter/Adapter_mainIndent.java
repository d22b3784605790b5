/*
 * Pager adapter with no behavior of its own; the fragments it is given are shown through
 * FragmentAdapter.
 */
package com.alvenia.b2c.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class Adapter_mainIndent extends FragmentAdapter {

    public Adapter_mainIndent(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
