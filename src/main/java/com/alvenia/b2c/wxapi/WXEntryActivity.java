/*
 * Subclasses the social SDK's WeChat callback activity without adding behaviour.
 */
package com.alvenia.b2c.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
