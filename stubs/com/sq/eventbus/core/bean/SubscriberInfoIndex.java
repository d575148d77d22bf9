// Stand-in for the outside library com.sq.eventbus, which can't be had here: an index of subscriber methods by class.
package com.sq.eventbus.core.bean;

/**
 * 订阅者索引：按订阅类查订阅方法
 */
public interface SubscriberInfoIndex {
    SubscriberInfo getSubscriberInfo(Class subscriberClass);
}
