package com.lidroid.xutils;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * Stand-in for xUtils 2: sets each @ViewInject field of holder to root.findViewById(id).
 */
public class ViewUtils {
    public static void inject(Object holder, View root) {
        for (Field f : holder.getClass().getDeclaredFields()) {
            ViewInject inject = f.getAnnotation(ViewInject.class);
            if (inject != null) {
                try {
                    f.setAccessible(true);
                    f.set(holder, root.findViewById(inject.value()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
