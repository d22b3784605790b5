/*
 * Gets an avatar by taking a photo or choosing an image, and returns a 300 by 300 thumbnail as the
 * Bitmap extra "data". Each button starts one external activity with its own request code.
 * onActivityResult turns the reply into a bitmap, sets the result and always finishes.
 */
package com.alvenia.b2c;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * 设置头像：拍照或从相册选择，返回 Bitmap "data"
 */
public class UserHeadimgSetDialogActivity extends Activity {
    private static final int TAKE_PHOTO = 1;
    private static final int PICK_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_userheadimgset);
        findViewById(R.id.tv_takePhoto).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO));
        findViewById(R.id.tv_pickPhoto).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        findViewById(R.id.tv_cancelPhoto).setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty reply goes straight to finish with no result set.
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap bitmap;
                if (requestCode == TAKE_PHOTO) {
                    // A capture intent without an output URI returns its small preview bitmap in
                    // the "data" extra.
                    bitmap = (Bitmap) data.getExtras().get("data");
                } else {
                    // try-with-resources closes the content stream even if decoding throws.
                    try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
                // extractThumbnail scales and center-crops to exactly 300 by 300, whatever the
                // source shape.
                setResult(RESULT_OK, new Intent().putExtra("data", ThumbnailUtils.extractThumbnail(bitmap, 300, 300)));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
