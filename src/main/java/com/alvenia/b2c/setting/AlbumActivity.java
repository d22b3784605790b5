package com.alvenia.b2c.setting;

/**
 * 相册，与 AlbumActivity1 相同
 */
public class AlbumActivity extends AlbumActivity1 {
}
