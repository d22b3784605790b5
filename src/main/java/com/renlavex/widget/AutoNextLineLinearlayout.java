/*
 * Flow layout that places children left to right and starts a new row when the next child would
 * cross the right padding. Measuring and layout share layoutLines: onMeasure calls it with place
 * false just to get the total height, and onLayout calls it with place true to position children,
 * so both passes break rows by the same rule.
 */
package com.renlavex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 标签容器：一行放不下时自动换行
 */
public class AutoNextLineLinearlayout extends LinearLayout {

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is the full spec size; the computed height is then clipped or taken as-is by
        // resolveSize depending on the height mode.
        setMeasuredDimension(width, resolveSize(layoutLines(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutLines(r - l, true);
    }

    /**
     * 从左到右排列子View，超出宽度时换行；返回总高度
     */
    private int layoutLines(int width, boolean place) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The x > paddingLeft test keeps a child that is first on its row there even when it
            // is too wide, rather than opening an empty row; e.g. width 300, no padding, children
            // 120 wide: the third would end at 360, so it moves to x 0 on the next row.
            if (x + w > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (place) {
                child.layout(x + lp.leftMargin, y + lp.topMargin,
                        x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // Top of the last row plus its tallest child with margins, plus bottom padding; with no
        // children only the two paddings remain.
        return y + lineHeight + getPaddingBottom();
    }
}
