/*
 * Shows the static about page; the back control in its layout just finishes the activity.
 */
package com.alvenia.b2c.setting;

import android.app.Activity;
import android.os.Bundle;

import com.alvenia.b2c.R;

/**
 * 关于我们
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.ll_back_about).setOnClickListener(v -> finish());
    }
}
