/*
 * Draws a vertical wheel of items supplied by a WheelViewAdapter, with the current item centred
 * and its neighbours above and below, and changes the current item as the user drags. onTouchEvent
 * turns finger movement into scrollingOffset and moves currentItem each time the drag passes one
 * item height. onDraw lays out and paints the adapter's views shifted by that offset.
 * setCurrentItem is the single place where the index changes and listeners are told. The view's
 * height is split evenly among visibleItems rows, so every pixel calculation depends on both.
 */
package com.renlavex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项及上下各几项，上下拖动切换当前项
 */
public class WheelView extends View {

    /**
     * Gradient stops for the shadows over the off-centre rows; the first color sits at the outer
     * edge of each shadow and the others toward the centre row.
     */
    private static final int[] SHADOWS_COLORS = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean isCyclic;
    private boolean drawShadows = true;
    private Drawable centerDrawable;
    private GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
    private GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
    /**
     * One reusable view per drawn slot, handed back to the adapter for reuse; onDraw uses
     * visibleItems / 2 + 1 slots on each side plus the centre, which is 7 for the default 5.
     */
    private View[] itemViews = new View[visibleItems + 2];

    /**
     * Pixel shift of the drawn rows from their rest positions while dragging; a positive value
     * moves rows down, and after each move it stays within one item height.
     */
    private int scrollingOffset;
    private float lastTouchedY;
    /**
     * Set by any move since the last down, so a plain tap does not snap the wheel on release.
     */
    private boolean isScrolling;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 循环时越界的索引折回，不循环时忽略越界的索引
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (isCyclic) {
            // Folds any integer into 0..count-1, negative ones too: -1 with 10 items gives (-1 %
            // 10 + 10) % 10 = 9.
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        // Listeners hear only real changes, and they get the old index before the new one.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        itemViews = new View[(count / 2 + 1) * 2 + 1];
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        centerDrawable = getResources().getDrawable(resource);
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        return getHeight() / visibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 density-independent pixels per visible row, so 5 rows on a density 2 screen
        // want 400 px, subject to the parent's height spec.
        int height = (int) (40 * getResources().getDisplayMetrics().density) * visibleItems;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        // With a height of 400 and 5 rows, each row is 80 px and the centre row starts at 160.
        int centerTop = (getHeight() - itemHeight) / 2;
        // Draws one extra row past each visible edge, so a row sliding in from outside is already
        // drawn during a drag.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            // In cyclic mode neighbours wrap around the list ends; otherwise slots before the
            // first item or after the last are left empty.
            if (isCyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // The slot's previous view is passed back so the adapter may rebind it instead of
            // creating a new one.
            View item = viewAdapter.getItem(index, itemViews[i + half], null);
            itemViews[i + half] = item;
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            canvas.translate(0, centerTop + i * itemHeight + scrollingOffset);
            item.draw(canvas);
            canvas.restore();
        }
        // Drawn after the rows, so the foreground and the shadows paint over them.
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerTop, getWidth(), centerTop + itemHeight);
            centerDrawable.draw(canvas);
        }
        if (drawShadows) {
            topShadow.setBounds(0, 0, getWidth(), centerTop);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, centerTop + itemHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                isScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                isScrolling = true;
                scrollingOffset += (int) (event.getY() - lastTouchedY);
                lastTouchedY = event.getY();
                // 每拖过一项的高度换一次当前项，不循环时停在两端
                int count = getItemsCount();
                // Integer division truncates toward zero: with 80 px rows, an offset of 90 moves
                // one item back and leaves 10, while 70 moves none.
                int target = currentItem - scrollingOffset / itemHeight;
                if (!isCyclic) {
                    // Keeps the target inside the list, because setCurrentItem ignores
                    // out-of-range indexes in non-cyclic mode and the offset would otherwise be
                    // reduced for a move that never happens.
                    target = Math.max(0, Math.min(count - 1, target));
                }
                // Subtracts the rows just crossed, computed from the unwrapped target so that a
                // cyclic wrap does not distort the offset.
                scrollingOffset -= (currentItem - target) * itemHeight;
                setCurrentItem(target);
                // At either end, a further outward drag is discarded so the first or last item
                // stays pinned to the centre.
                if (!isCyclic && (currentItem == 0 && scrollingOffset > 0 || currentItem == count - 1 && scrollingOffset < 0)) {
                    scrollingOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrolling) {
                    // Snaps to the nearest row: an offset of 50 with 80 px rows rounds 0.625 to 1
                    // and moves one item back, while 30 keeps the current item.
                    setCurrentItem(currentItem - Math.round((float) scrollingOffset / itemHeight));
                    scrollingOffset = 0;
                    invalidate();
                }
                break;
        }
        // Returning true on every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
