package com.alvenia.b2c.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 记录打开的 Activity，键为类的简单名。
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();
    private final Map<String, Activity> activities = new HashMap<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void push(String key, Activity activity) {
        activities.put(key, activity);
    }

    public void remove(String key) {
        activities.remove(key);
    }

    /** 关闭除 keptKey 以外的全部 Activity */
    public void finishOthers(String keptKey) {
        for (Map.Entry<String, Activity> e : new ArrayList<>(activities.entrySet())) {
            if (!e.getKey().equals(keptKey)) {
                e.getValue().finish();
            }
        }
    }
}
