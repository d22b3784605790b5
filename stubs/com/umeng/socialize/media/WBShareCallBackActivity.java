package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for Umeng share: the Weibo callback screen; sign-in and share are not rebuilt.
 */
public class WBShareCallBackActivity extends Activity {
}
