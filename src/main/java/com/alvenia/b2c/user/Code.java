/*
 * Renders a given code string as a 200×80 bitmap with dark grey, bold, anti-aliased text centred
 * on a light grey background. A single shared instance is used, and it keeps no state between
 * calls.
 */
package com.alvenia.b2c.user;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 把服务器给的验证码文字画成图片。
 */
public class Code {

    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final Code instance = new Code();

    public static Code getInstance() {
        return instance;
    }

    public Bitmap createBitmap(String code) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(51, 51, 51));
        paint.setTextSize(HEIGHT / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        // ascent() is negative, so (HEIGHT − ascent − descent) / 2 places the baseline where the
        // glyph box is centred vertically.
        canvas.drawText(code, WIDTH / 2, (HEIGHT - paint.ascent() - paint.descent()) / 2, paint);
        return bitmap;
    }
}
