package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK: WeChat payment is not rebuilt, so the API reports every payment
 * result it handles as failed (a pay response, type 5, with errCode -1), never as paid.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (intent, handler) -> {
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return 5;
                }
            };
            resp.errCode = -1;
            handler.onResp(resp);
            return true;
        };
    }
}
