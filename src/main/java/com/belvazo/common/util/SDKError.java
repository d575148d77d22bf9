package com.belvazo.common.util;

/**
 * SDK错误码
 */
public enum SDKError {
    NET_REQUEST_FAIL(-100, "网络请求失败，请检查网络"),
    NET_DATA_PARSE_ERROR(-101, "数据解析出错"),
    ACCOUNT_LOGIN_CANCEL(-200, "取消登录"),
    ACCOUNT_LOGIN_ERROR(-201, "登录失败"),
    PAY_FAIL(-300, "支付失败");

    public int code;
    public String message;

    SDKError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
