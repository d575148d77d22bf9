/*
 * Event whose constructor only forwards its message to BaseEvent.
 */
package com.belvazo.common.eventbus;

public class SActiveEvent extends BaseEvent {
    public SActiveEvent(String msg) {
        super(msg);
    }
}
