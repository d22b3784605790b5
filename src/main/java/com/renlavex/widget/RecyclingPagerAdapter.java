/*
 * PagerAdapter that hands views removed from the pager back to getView for reuse; each page object
 * is the view itself, which is why isViewFromObject compares by identity.
 */
package com.renlavex.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 复用移出页面的View的PagerAdapter，子类只需实现getView和getCount
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> scrapViews = new ArrayList<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The last scrapped view is reused first; with none left getView receives null and must
        // create a new view.
        View convertView = scrapViews.isEmpty() ? null : scrapViews.remove(scrapViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Removed views are kept rather than dropped, so the list holds the pages destroyed and
        // not yet reused.
        scrapViews.add((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
