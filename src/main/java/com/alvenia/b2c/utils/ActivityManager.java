/*
 * Keeps one Activity per string key in a map. finishOthers closes every other registered activity
 * and remembers the kept key. The next push under that key then finishes the instance it replaces.
 * remove drops an entry only once its activity is destroyed.
 */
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
    private String replacedKey;

    public static ActivityManager getInstance() {
        return instance;
    }

    public void push(String key, Activity activity) {
        Activity old = activities.put(key, activity);
        // If no finishOthers is pending for this key, the replaced instance stays open and only
        // its map entry is lost.
        if (old != null && key.equals(replacedKey)) {
            replacedKey = null;
            old.finish();
        }
    }

    public void remove(String key) {
        if (activities.containsKey(key) && activities.get(key).isDestroyed()) {
            activities.remove(key);
        }
    }

    /** 关闭除 keptKey 以外的全部 Activity；keptKey 的旧实例在新实例登记时关闭 */
    public void finishOthers(String keptKey) {
        replacedKey = keptKey;
        for (Map.Entry<String, Activity> e : new ArrayList<>(activities.entrySet())) {
            if (!e.getKey().equals(keptKey)) {
                e.getValue().finish();
            }
        }
    }
}
