package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK: a response from WeChat; errCode 0 means success, getType 5 a payment.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
