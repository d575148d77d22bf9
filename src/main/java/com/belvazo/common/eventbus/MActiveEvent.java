/*
 * Event carrying a text message, handed unchanged to BaseEvent.
 */
package com.belvazo.common.eventbus;

public class MActiveEvent extends BaseEvent {
    public MActiveEvent(String msg) {
        super(msg);
    }
}
