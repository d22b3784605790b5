package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share: the sign-in platforms.
 */
public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN
}
