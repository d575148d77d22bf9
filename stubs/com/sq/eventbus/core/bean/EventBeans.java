// Stand-in for the outside library com.sq.eventbus, which can't be had here: a plain SubscriberInfo.
package com.sq.eventbus.core.bean;

/**
 * 索引里的一条：订阅类和它的订阅方法
 */
public class EventBeans implements SubscriberInfo {

    private final Class subscriberClass;
    private final SubscriberMethod[] methods;

    public EventBeans(Class subscriberClass, SubscriberMethod[] methods) {
        this.subscriberClass = subscriberClass;
        this.methods = methods;
    }

    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    @Override
    public SubscriberMethod[] getSubscriberMethods() {
        return methods;
    }
}
