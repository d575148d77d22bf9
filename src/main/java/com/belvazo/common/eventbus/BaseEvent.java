package com.belvazo.common.eventbus;

/**
 * 事件基类，携带JSON字符串
 */
public class BaseEvent {
    private String data;

    public BaseEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
