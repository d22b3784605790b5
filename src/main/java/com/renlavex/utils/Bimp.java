/*
 * Static, process-wide list of picked images; AlbumActivity1 appends one ImageItem per pick.
 */
package com.renlavex.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选中的图片，相册页面填入。
 */
public class Bimp {

    public static List<ImageItem> tempSelectBitmap = new ArrayList<>();
}
