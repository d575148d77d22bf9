// Stand-in for the outside library com.sq.eventbus, which can't be had here: a small event bus that calls the
// registered subscriber methods (found through the added indexes, else by @Subscribe) whose event type fits.
package com.sq.eventbus.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sq.eventbus.annotation.Subscribe;
import com.sq.eventbus.annotation.mode.ThreadMode;
import com.sq.eventbus.core.bean.SubscriberInfo;
import com.sq.eventbus.core.bean.SubscriberInfoIndex;
import com.sq.eventbus.core.bean.SubscriberMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 事件总线
 */
public class EventBus {

    private static final String TAG = "EventBus";

    private static EventBus instance;

    private final List<SubscriberInfoIndex> indexes = new CopyOnWriteArrayList<SubscriberInfoIndex>();
    private final Map<Object, List<SubscriberMethod>> subscribers = new LinkedHashMap<Object, List<SubscriberMethod>>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sq-eventbus");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static synchronized EventBus getDefault() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void addIndex(SubscriberInfoIndex index) {
        indexes.add(index);
    }

    public void register(Object subscriber) {
        List<SubscriberMethod> methods = findMethods(subscriber.getClass());
        synchronized (subscribers) {
            if (!subscribers.containsKey(subscriber)) {
                subscribers.put(subscriber, methods);
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void post(final Object event) {
        List<Map.Entry<Object, List<SubscriberMethod>>> entries;
        synchronized (subscribers) {
            entries = new ArrayList<Map.Entry<Object, List<SubscriberMethod>>>(subscribers.entrySet());
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Map.Entry<Object, List<SubscriberMethod>> entry : entries) {
            final Object subscriber = entry.getKey();
            for (final SubscriberMethod method : entry.getValue()) {
                if (!method.eventType.isAssignableFrom(event.getClass())) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        invoke(subscriber, method, event);
                    }
                };
                if (method.threadMode == ThreadMode.MAIN && !onMain) {
                    mainHandler.post(call);
                } else if (method.threadMode == ThreadMode.ASYNC
                        || (method.threadMode == ThreadMode.BACKGROUND && onMain)) {
                    executor.execute(call);
                } else {
                    call.run();
                }
            }
        }
    }

    private List<SubscriberMethod> findMethods(Class subscriberClass) {
        List<SubscriberMethod> methods = new ArrayList<SubscriberMethod>();
        for (SubscriberInfoIndex index : indexes) {
            SubscriberInfo info = index.getSubscriberInfo(subscriberClass);
            if (info != null) {
                for (SubscriberMethod method : info.getSubscriberMethods()) {
                    methods.add(method);
                }
                return methods;
            }
        }
        // 索引里没有：按 @Subscribe 注解查找
        for (Class c = subscriberClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscribe subscribe = m.getAnnotation(Subscribe.class);
                if (subscribe != null && m.getParameterTypes().length == 1) {
                    methods.add(new SubscriberMethod(c, m.getName(), subscribe.threadMode(), m.getParameterTypes()[0], false, 0));
                }
            }
        }
        return methods;
    }

    private void invoke(Object subscriber, SubscriberMethod method, Object event) {
        try {
            method.method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + method.method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "subscriber " + method.method + " not accessible", e);
        }
    }
}
