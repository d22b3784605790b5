/*
 * Lets the user pick one image through the system content picker and copies its bytes into a new
 * file in the app cache directory. It then appends an ImageItem pointing at that file to the
 * shared Bimp.tempSelectBitmap list. The screen has no layout and closes itself as soon as the
 * picker returns.
 */
package com.alvenia.b2c.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renlavex.utils.Bimp;
import com.renlavex.utils.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册：选一张图片，复制到缓存目录后加入 Bimp.tempSelectBitmap
 */
public class AlbumActivity1 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try {
                // The file is named by the current time in milliseconds, so successive picks get
                // separate files.
                File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
                ImageItem item = new ImageItem();
                item.imagePath = file.getPath();
                Bimp.tempSelectBitmap.add(item);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This runs on cancel too, so a dismissed picker just closes this screen with nothing
        // added.
        finish();
    }
}
