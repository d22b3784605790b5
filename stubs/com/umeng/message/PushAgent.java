package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

/**
 * Stand-in for Umeng push: push is a service not rebuilt here, so nothing is registered and no
 * callback is called.
 */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }

    public void enable(IUmengCallback callback) {
    }

    public String getRegistrationId() {
        return "";
    }

    public TagManager getTagManager() {
        return new TagManager();
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
    }
}
