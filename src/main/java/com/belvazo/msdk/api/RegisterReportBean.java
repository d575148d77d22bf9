package com.belvazo.msdk.api;

/**
 * 注册上报
 */
public class RegisterReportBean {
    private String type;
    private boolean success;

    public RegisterReportBean(String type, boolean success) {
        this.type = type;
        this.success = success;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }
}
