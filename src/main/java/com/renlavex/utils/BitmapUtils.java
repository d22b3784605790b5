/*
 * compressBitmap downsamples a file while decoding, scales its longest side to at most 1280,
 * rotates it and writes an 80-quality JPEG. compressImage re-encodes a bitmap at falling JPEG
 * quality and decodes the result.
 */
package com.renlavex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** 把 src 缩到最长边约 1280 像素、按 orientation 旋转，存成 JPEG 文件 dest */
    public static File compressBitmap(String src, String dest, float orientation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        // For example, 4000×3000 gives 4000/1280 = 3. The decoder rounds this down to a power of
        // two, so it decodes at 2000×1500.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1280);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        Matrix matrix = new Matrix();
        // Then 1280/2000 = 0.64 brings the image to 1280×960. Images already within 1280 are not
        // enlarged.
        float scale = 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) matrix.postScale(scale, scale);
        matrix.postRotate(orientation);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(dest);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even if writing it failed.
        return file;
    }

    /** 降低 JPEG 质量直到不超过 100KB */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality falls 100, 90, … 10, and at 10 the loop stops even if the output is still over
        // 100KB. The pixel size never changes.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }
}
