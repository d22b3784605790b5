/*
 * Shows every adapter item in one horizontal row that the user drags sideways. A data change,
 * including a new adapter, sets a dirty flag, and the next onMeasure then replaces all children
 * with fresh adapter views, one per item in order, and measures each at its own width.
 * positionChildren lays them out left to right, shifted by mScrollX, and recomputes mMaxX, the
 * furthest scroll. Touches go both to normal dispatch and to a gesture detector, whose drags move
 * mScrollX and whose taps become item clicks.
 */
package com.renlavex.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向排列、可左右滑动的列表
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    private boolean mDataChanged;
    private int mScrollX;
    /**
     * Total row width minus the view width, never below 0; it is only known after
     * positionChildren, so it is 0 before the first layout.
     */
    private int mMaxX;
    private final GestureDetector mGesture;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Reporting the down as handled makes dispatchTouchEvent return true, so the view
                // keeps receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the new x, so dragging left grows the offset;
                // for example, offset 40, max 50 and a drag of 30 give min(50, 70) = 50.
                mScrollX = Math.max(0, Math.min(mMaxX, mScrollX + (int) distanceX));
                positionChildren();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Child bounds already include the scroll shift, so the raw touch x compares
                    // directly; index i is the adapter position because children are added one per
                    // item in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        mScrollX = 0;
        // Marks the data dirty and requests layout, so the children are rebuilt on the next
        // measure.
        mObserver.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDataChanged) {
            mDataChanged = false;
            // The InLayout variants of add and remove avoid requesting another layout from inside
            // measure.
            removeAllViewsInLayout();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, -1, params == null ? generateDefaultLayoutParams() : params, true);
            }
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // An UNSPECIFIED width lets each child take its own width unless its params give an
            // exact one; the height follows this view's height spec.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        positionChildren();
    }

    /**
     * 按滑动距离从左到右摆放子View
     */
    private void positionChildren() {
        int x = -mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x + mScrollX is the full row width: three 100px children in a 250px view give 300 - 250
        // = 50.
        mMaxX = Math.max(0, x + mScrollX - getWidth());
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | makes sure the detector sees every event, even one the children
        // consumed.
        return super.dispatchTouchEvent(ev) | mGesture.onTouchEvent(ev);
    }
}
