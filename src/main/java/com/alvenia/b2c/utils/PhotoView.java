/*
 * ImageView that handles touches itself once enable() has created its two gesture detectors. A
 * pinch scales the view around the gesture's focus point, and a double tap toggles between 1× and
 * 2×. Scaling changes the view's scaleX/scaleY and pivot, not the image matrix, and is clamped to
 * 1–3×.
 */
package com.alvenia.b2c.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：enable()后双指缩放、双击放大/还原
 */
public class PhotoView extends ImageView {

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mTapDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public void enable() {
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(getScaleX() > 1 ? 1 : 2, e.getX(), e.getY());
                return true;
            }
        });
    }

    private void zoom(float scale, float x, float y) {
        // For example, 2.5 × 1.5 = 3.75 is cut to 3.
        scale = Math.max(1, Math.min(3, scale));
        setPivotX(x);
        setPivotY(y);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before enable() the detectors are null, so touches get ImageView's default handling.
        if (mScaleDetector == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mTapDetector.onTouchEvent(event);
        // Once enabled, both detectors see every event and the event is then consumed.
        return true;
    }
}
