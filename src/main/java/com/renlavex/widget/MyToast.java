/*
 * Builds a Toast from a custom layout holding an icon and a line of text.
 */
package com.renlavex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.b2c.R;

/**
 * 带图标的居中Toast
 */
public class MyToast {

    public static Toast makeImgAndTextToast(Context context, Drawable img, String text, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mytoast, null);
        ((ImageView) view.findViewById(R.id.iv_mytoast)).setImageDrawable(img);
        ((TextView) view.findViewById(R.id.tv_mytoast)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        // CENTER with zero offsets puts it in the middle of the screen; the toast is returned
        // unshown, so the caller must call show().
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
