/*
 * Event carrying a text message, passed straight to BaseEvent's constructor.
 */
package com.belvazo.common.eventbus;

public class MOrderEvent extends BaseEvent {
    public MOrderEvent(String msg) {
        super(msg);
    }
}
