/*
 * Title bar that inflates its own layout into itself and exposes setters for the title and a
 * right-hand text button; its back button closes the hosting screen.
 */
package com.renlavex.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.b2c.R;

/**
 * 标题栏：返回、标题、右侧文字按钮
 */
public class MyTitleLayout extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvRight;

    public MyTitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ui_mytitle, this);
        tvTitle = (TextView) findViewById(R.id.tv_mytitle);
        tvRight = (TextView) findViewById(R.id.tv_mytitle_right);
        // The context is cast to Activity, so the view must be inflated with an Activity context;
        // any other context throws ClassCastException when back is tapped.
        findViewById(R.id.tv_mytitle_back).setOnClickListener(v -> ((Activity) context).finish());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setRightTextVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden right text takes no space.
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
