// Stand-in for AndroidEventBus's (org.simple.eventbus) EventBus, as this app calls it: an event
// bus with tags.
//
// register(Object) finds the object's @Subscriber methods (its class and superclasses, any
// visibility, exactly one parameter) and keeps a strong reference until unregister(Object);
// registering an object again changes nothing. post(event, tag) calls every registered method
// whose tag equals the tag and whose parameter type (boxed, for a primitive) accepts the event's
// class; post(event) uses DEFAULT_TAG, the tag of an @Subscriber that names none. Each call runs
// on the thread its ThreadMode names; a subscriber unregistered before a queued call runs is not
// called. A subscriber that throws is logged and the other subscribers still get the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String LOG_TAG = "EventBus";

    private static final EventBus DEFAULT = new EventBus();

    /** Subscriber object -> its @Subscriber methods, in registration order. */
    private final Map<Object, List<Subscription>> subscribers = new IdentityHashMap<>();
    private final List<Object> order = new ArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "EventBus-async");
            t.setDaemon(true);
            return t;
        }
    });
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1 || method.isBridge()) {
                    continue;
                }
                method.setAccessible(true);
                found.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode(),
                        boxed(method.getParameterTypes()[0])));
            }
        }
        synchronized (this) {
            if (!subscribers.containsKey(subscriber)) {
                subscribers.put(subscriber, found);
                order.add(subscriber);
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        if (subscriber != null && subscribers.remove(subscriber) != null) {
            for (int i = 0; i < order.size(); i++) {
                if (order.get(i) == subscriber) {
                    order.remove(i);
                    break;
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Object subscriber : order) {
                for (Subscription s : subscribers.get(subscriber)) {
                    if (s.tag.equals(tag) && s.eventType.isAssignableFrom(event.getClass())) {
                        targets.add(s);
                    }
                }
            }
        }
        for (Subscription s : targets) {
            deliver(s, event);
        }
    }

    private void deliver(final Subscription s, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (isRegistered(s)) {
                    invoke(s, event);
                }
            }
        };
        switch (s.mode) {
            case POST:
                invoke(s, event);
                break;
            case ASYNC:
                async.execute(call);
                break;
            case MAIN:
            default:
                // A MAIN subscriber called from the main thread runs at once, inside post, before
                // post returns. AndroidEventBus instead always queues MAIN calls on a Handler for
                // the main looper, so there they run only after post has returned.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(s, event);
                } else {
                    mainHandler().post(call);
                }
                break;
        }
    }

    private synchronized boolean isRegistered(Subscription s) {
        List<Subscription> list = subscribers.get(s.subscriber);
        return list != null && list.contains(s);
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void invoke(Subscription s, Object event) {
        try {
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(LOG_TAG, "Subscriber " + s.method + " threw on " + event, e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(LOG_TAG, "Cannot call subscriber " + s.method, e);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> eventType;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode, Class<?> eventType) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.eventType = eventType;
        }
    }
}
