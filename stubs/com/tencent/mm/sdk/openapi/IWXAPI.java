package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the WeChat SDK: see WXAPIFactory.
 */
public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
