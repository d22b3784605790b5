package com.umeng.message;

/**
 * Stand-in for Umeng push: the result of PushAgent.enable.
 */
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String s, String s1);
}
