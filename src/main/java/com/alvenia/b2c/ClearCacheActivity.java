/*
 * Wipes cached data and closes at once, without a screen of its own: it clears the image loader's
 * memory and disk caches, deletes everything under the app cache directory, recreates the upload
 * image folder and shows a toast.
 */
package com.alvenia.b2c;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.alvenia.b2c.common.Constants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 清除缓存：图片缓存和应用缓存目录
 */
public class ClearCacheActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        for (File file : getCacheDir().listFiles()) {
            delete(file);
        }
        new File(Constants.CACHE_DIR_UPLOADING_IMG).mkdirs();
        Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Deletes depth first, because File.delete only removes an empty directory; a plain file gives
     * null from listFiles and is deleted directly.
     */
    private void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
