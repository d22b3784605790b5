/*
 * Launches MainActivity under Robolectric in native graphics mode, which makes Canvas drawing
 * produce real pixels. It prints what screen returns for the activity, draws the window's decor
 * view into an ARGB bitmap of the same size, and writes that bitmap as a PNG under target,
 * printing the file's absolute path.
 */
package com.alvenia.b2c;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: launches the app against the backend stand-in, prints its screen and saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> false);
        View root = activity.getWindow().getDecorView();
        System.out.println(screen(activity));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the JVM's working directory, so the file lands in
        // that directory's target folder.
        File png = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so compress ignores the quality argument of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
