package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for Umeng share: the WeChat callback screen; sign-in and share are not rebuilt.
 */
public class WXCallbackActivity extends Activity {
}
