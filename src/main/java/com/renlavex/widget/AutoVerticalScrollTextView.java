/*
 * Single-line ticker built on TextSwitcher: the constructor registers itself as factory, so
 * makeView supplies the text views the switcher alternates between. After next() has set the
 * animations, each setText slides the current line up and out while the new one slides up from
 * below.
 */
package com.renlavex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 公告栏：next()之后的setText自下而上滚入新的一行
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(14);
        return textView;
    }

    public void next() {
        // Offsets are fractions of the view's own height: the incoming view moves from one height
        // below into place, the outgoing one from its place to one height above, each over 500 ms.
        setInAnimation(scroll(1, 0));
        setOutAnimation(scroll(0, -1));
    }

    private Animation scroll(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
