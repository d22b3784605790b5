package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share: third-party sign-in is not rebuilt, so every sign-in reports that it
 * did not complete (onComplete without data, on the main thread), which the app tells the user.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        activity.runOnUiThread(() -> listener.onComplete(platform, 0, null));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
