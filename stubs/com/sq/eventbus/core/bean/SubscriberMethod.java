// Stand-in for the outside library com.sq.eventbus, which can't be had here: one subscriber method, resolved by name.
package com.sq.eventbus.core.bean;

import com.sq.eventbus.annotation.mode.ThreadMode;

import java.lang.reflect.Method;

/**
 * 订阅方法：methodName(eventType)，在 threadMode 指定的线程调用。
 * sticky 和 priority 照传入保存，本事件总线不用它们。
 */
public class SubscriberMethod {

    public final Method method;
    public final ThreadMode threadMode;
    public final Class eventType;
    public final boolean sticky;
    public final int priority;

    @SuppressWarnings("unchecked")
    public SubscriberMethod(Class subscriberClass, String methodName, ThreadMode threadMode, Class eventType,
                            boolean sticky, int priority) {
        try {
            this.method = subscriberClass.getDeclaredMethod(methodName, eventType);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("no subscriber method " + subscriberClass.getName() + "." + methodName, e);
        }
        this.method.setAccessible(true);
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.sticky = sticky;
        this.priority = priority;
    }
}
