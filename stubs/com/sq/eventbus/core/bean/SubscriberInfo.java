// Stand-in for the outside library com.sq.eventbus, which can't be had here: one subscriber class and its methods.
package com.sq.eventbus.core.bean;

/**
 * 订阅类及其订阅方法
 */
public interface SubscriberInfo {
    Class getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();
}
