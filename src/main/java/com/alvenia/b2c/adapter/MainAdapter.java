/*
 * Pager adapter that is plain FragmentAdapter: its pages are the given fragments.
 */
package com.alvenia.b2c.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class MainAdapter extends FragmentAdapter {

    public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
