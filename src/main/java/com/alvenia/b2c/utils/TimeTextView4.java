/*
 * Counts down hours, minutes and seconds shown in the time_textview4 layout, and posts "4" under
 * the tag SendMessageabouttime at zero. A one-second handler tick decrements, redraws and requeues
 * itself. Unlike the other countdown views, stopComputeTime here also removes the queued tick.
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

public class TimeTextView4 extends LinearLayout {
    private Context context;
    private TextView mHour, mMin, mMse;
    private long hours;
    private long minutes;
    private long seconds;
    private long days;
    private boolean run = true;
    /**
     * Handles only message 0, the tick. Rescheduling stops at zero, on comPuteTime returning
     * false, or when run is cleared.
     */
    private Handler handler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 0:
		if (run) {
		    boolean b = comPuteTime();
		    if (b) {
			// From 00:00:01 a tick reaches zero and posts without redrawing, so 00:00:01 stays
			// visible.
			if (hours == 0 && minutes == 0 && seconds == 0) {
			    EventBus.getDefault().post("4","SendMessageabouttime");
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

    public TimeTextView4(Context context) {
	super(context);
	this.context = context;
	inflateLayout();
    }

    public TimeTextView4(Context context, AttributeSet attrs) {
	super(context, attrs);
	this.context = context;
	inflateLayout();
    }

    public TimeTextView4(Context context, AttributeSet attrs, int defStyleAttr) {
	super(context, attrs, defStyleAttr);
	this.context = context;
	inflateLayout();
    }

    private void inflateLayout() {
	LayoutInflater inflater = LayoutInflater.from(context);
	final View view = inflater.inflate(R.layout.time_textview4, null);
	addView(view);
	mHour = (TextView) findViewById(R.id.electricity_time_hour);
	mMin = (TextView) findViewById(R.id.electricity_time_min);
	mMse = (TextView) findViewById(R.id.electricity_time_mse);
    }

    /**
     * Empty parts become 0, and non-numeric text throws NumberFormatException. Values are used
     * unnormalised.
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
	// Clearing earlier ticks keeps one chain, so repeated calls do not speed the count.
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
     * Returns false only when days, starting at 0, goes negative. For example, 0,0,0 becomes
     * 23:59:59 with days -1, so the count stops silently.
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
     * Clears the flag and also drops the queued tick. A later setTime sets run back to true and
     * resumes counting.
     */
    public void stopComputeTime() {
	run = false;
	handler.removeMessages(0);
    }

    @Override
    protected void onDetachedFromWindow() {
	try {
	    super.onDetachedFromWindow();
	} catch (Exception e) {
	    e.printStackTrace();
	}
	// Runs even if super throws, since that exception is caught and printed.
	stopComputeTime();
    }
}
