package com.talveren.server.network.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app event bus. A registered object receives each posted event in its public one-argument
 * methods whose parameter type accepts the event: "onEvent" on the posting thread,
 * "onEventMainThread" on the main thread. A sticky event is also kept (the last one of each
 * class) and handed to objects that register with registerSticky later. An exception thrown by
 * a receiving method is logged; the other receivers still get the event.
 */
public class EventBus {

    private static final String TAG = "EventBus";
    private static final String ON_EVENT = "onEvent";
    private static final String ON_EVENT_MAIN_THREAD = "onEventMainThread";

    private static final EventBus DEFAULT = new EventBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> subscribers = new ArrayList<>();
    private final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Registers the object and hands it the sticky events it accepts.
     */
    public void registerSticky(Object subscriber) {
        List<Object> sticky;
        synchronized (this) {
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
            sticky = new ArrayList<>(stickyEvents.values());
        }
        for (Object event : sticky) {
            deliver(subscriber, event);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Keeps the event as the sticky one of its class and posts it to the registered objects.
     */
    public void postSticky(Object event) {
        List<Object> receivers;
        synchronized (this) {
            stickyEvents.put(event.getClass(), event);
            receivers = new ArrayList<>(subscribers);
        }
        for (Object subscriber : receivers) {
            deliver(subscriber, event);
        }
    }

    private void deliver(final Object subscriber, final Object event) {
        for (final Method method : subscriber.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !params[0].isInstance(event)) {
                continue;
            }
            if (ON_EVENT.equals(method.getName())) {
                invoke(subscriber, method, event);
            } else if (ON_EVENT_MAIN_THREAD.equals(method.getName())) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(subscriber, method, event);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(subscriber, method, event);
                        }
                    });
                }
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "Could not dispatch " + event.getClass().getName() + " to "
                    + subscriber.getClass().getName(), e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Cannot call " + method, e);
        }
    }
}
