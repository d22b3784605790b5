package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

/**
 * Stand-in for Umeng push: device tags; push is not rebuilt, so no tag is sent and no callback is
 * called.
 */
public class TagManager {
    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void reset(TCallBack callBack) {
    }

    public void add(TCallBack callBack, String... tags) {
    }
}
