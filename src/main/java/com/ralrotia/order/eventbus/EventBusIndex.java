/*
 * Supplies a prebuilt lookup of event subscribers so the event bus can find handler methods by
 * class without scanning. The static block registers OrderModImpl once, at class load, with two
 * methods that receive MOrderEvent and SActiveEvent on ThreadMode.POSTING.
 */
package com.ralrotia.order.eventbus;

import com.sq.eventbus.annotation.mode.ThreadMode;
import com.sq.eventbus.core.bean.EventBeans;
import com.sq.eventbus.core.bean.SubscriberInfo;
import com.sq.eventbus.core.bean.SubscriberInfoIndex;
import com.sq.eventbus.core.bean.SubscriberMethod;
import com.belvazo.common.eventbus.MOrderEvent;
import com.belvazo.common.eventbus.SActiveEvent;
import com.ralrotia.order.OrderModImpl;

import java.util.HashMap;
import java.util.Map;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<Class, SubscriberInfo>();

    static {
        putIndex(new EventBeans(OrderModImpl.class, 
            new SubscriberMethod[]{
                new SubscriberMethod(OrderModImpl.class, "onMOrderEvent", ThreadMode.POSTING, MOrderEvent.class, false, 0),
                new SubscriberMethod(OrderModImpl.class, "onSActiveEvent", ThreadMode.POSTING, SActiveEvent.class, false, 0),
            }));
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class subscriberClass) {
        // Returns null for any class not registered in the static block.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }

    private static void putIndex(SubscriberInfo info) {
        // Entries are keyed by subscriber class, so a second entry for the same class would
        // replace the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }
}
