/*
 * Counts down hours, minutes and seconds in three TextViews inflated from textview_time. setTime
 * loads the start values, redraws, and queues a tick on the handler one second later. Each tick
 * subtracts a second, redraws and queues the next. At 00:00:00 it posts "1" to the EventBus under
 * the tag SendMessageabouttime and stops queuing. Clearing run on detach makes any pending tick do
 * nothing.
 */
package com.alvenia.b2c.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.b2c.R;

import org.simple.eventbus.EventBus;

public class TimeTextView extends LinearLayout {
    private Context context;
    private TextView mHour, mMin, mMse;
    private long hours;
    private long minutes;
    private long seconds;
    private long days;
    private boolean run = true;
    /**
     * Message 0 is the tick, and each handled tick queues at most one more. There stays a single
     * chain because setTime removes queued ticks first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (run) {
                        boolean b = comPuteTime();
                        if (b) {
                            // Example: from 00:00:01 one tick gives 00:00:00, so the event is
                            // posted and the view is neither redrawn nor rescheduled; the screen
                            // keeps showing 00:00:01.
                            if (hours == 0 && minutes == 0 && seconds == 0) {
                                EventBus.getDefault().post("1","SendMessageabouttime");
                            } else {
                                setUi();
                                handler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    }
                    break;
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.textview_time, null);
        addView(view);
        mHour = (TextView) findViewById(R.id.electricity_time_hour);
        mMin = (TextView) findViewById(R.id.electricity_time_min);
        mMse = (TextView) findViewById(R.id.electricity_time_mse);
    }

    /**
     * Empty or null parts count as 0. Other text goes to Long.parseLong, which throws
     * NumberFormatException if it is not a whole number. Values are not normalised, so minutes of
     * 75 show as 75.
     */
    public void setTime(String hour, String min, String sed) {
        if (TextUtils.isEmpty(hour)) {
            hours = 0;
        } else {
            hours = Long.parseLong(hour);
        }
        if (TextUtils.isEmpty(min)) {
            minutes = 0;
        } else {
            minutes = Long.parseLong(min);
        }
        if (TextUtils.isEmpty(sed)) {
            seconds = 0;
        } else {
            seconds = Long.parseLong(sed);
        }
        setUi();
        // Drops any queued tick before queuing the new one, so repeated calls do not speed up the
        // countdown.
        handler.removeMessages(0);
        run = true;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void setUi() {
        mHour.setText(String.format("%02d", hours));
        mMin.setText(String.format("%02d", minutes));
        mMse.setText(String.format("%02d", seconds));
    }

    /**
     * Borrows down through the units and returns false only once days goes negative. days is never
     * set by setTime and starts at 0. Example: from 0,0,0 one call gives 23:59:59 with days -1, so
     * it returns false and the handler neither posts nor reschedules.
     */
    private boolean comPuteTime() {
        seconds -= 1;
        if (seconds < 0) {
            --minutes;
            seconds = 59;
            if (minutes < 0) {
                minutes = 59;
                --hours;
                if (hours < 0) {
                    hours = 23;
                    --days;
                    if (days < 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Only clears the flag, so a queued tick still arrives and does nothing. A later setTime sets
     * run back to true and resumes counting.
     */
    public void stopComputeTime() {
        run = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception from super is printed and swallowed, so the flag is still cleared.
        stopComputeTime();
    }
}
