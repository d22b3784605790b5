package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for AndroidEventBus: delivers an event on the main thread to every registered
 * {@link Subscriber} method whose tag equals the posted tag and whose parameter type accepts the
 * event. Sticky events are kept (the last per type and tag) and handed to registerSticky callers.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Map<List<Object>, Object> stickyEvents = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class)) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    /** Registers, then delivers the kept sticky events to this subscriber once the main thread is free. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (Map.Entry<List<Object>, Object> e : new ArrayList<>(stickyEvents.entrySet())) {
            new Handler(Looper.getMainLooper()).post(() -> deliver(subscriber, e.getValue(), (String) e.getKey().get(1)));
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> post(event, tag));
            return;
        }
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            deliver(subscriber, event, tag);
        }
    }

    public void postSticky(Object event, String tag) {
        stickyEvents.put(Arrays.asList(event.getClass(), tag), event);
        post(event, tag);
    }

    public void removeStickyEvent(Class<?> type, String tag) {
        stickyEvents.remove(Arrays.asList(type, tag));
    }

    private void deliver(Object subscriber, Object event, String tag) {
        for (Method m : subscribers.getOrDefault(subscriber, Collections.emptyList())) {
            Class<?> type = m.getParameterTypes()[0];
            type = type == int.class ? Integer.class : type == boolean.class ? Boolean.class : type;
            if (m.getAnnotation(Subscriber.class).tag().equals(tag) && type.isInstance(event)) {
                try {
                    m.invoke(subscriber, event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
