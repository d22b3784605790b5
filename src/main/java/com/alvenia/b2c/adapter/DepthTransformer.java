/*
 * Pager transition: the current and outgoing pages stay normal, while an incoming page on the
 * right fades in, held back, and grows to full size.
 */
package com.alvenia.b2c.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 景深切换效果：右侧的页面从后方淡入并放大，左侧的页面正常滑出
 */
public class DepthTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // At position 0.5 the page has alpha 0.5 and scale 0.875 and is shifted half its width
        // left, which cancels half of its normal offset.
        boolean behind = position > 0 && position <= 1;
        float scale = behind ? MIN_SCALE + (1 - MIN_SCALE) * (1 - position) : 1;
        page.setAlpha(behind ? 1 - position : 1);
        page.setTranslationX(behind ? page.getWidth() * -position : 0);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
