package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK: a request from WeChat (none is ever made here).
 */
public abstract class BaseReq {
}
