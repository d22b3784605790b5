/*
 * Serializable holder for a picture's file path and thumbnail path, with getOrientation turning
 * the picture's EXIF orientation tag into degrees.
 */
package com.renlavex.utils;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.Serializable;

/**
 * 相册中的一张图片。
 */
public class ImageItem implements Serializable {

    public String imagePath;
    public String thumbnailPath;

    public String getImagePath() {
        return imagePath;
    }

    /** 照片 EXIF 中记录的旋转角度 */
    public float getOrientation() {
        try {
            // The file is opened on every call; a missing tag defaults to normal, and normal,
            // flipped or unknown values fall through to 0, as does an IOException.
            switch (new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
