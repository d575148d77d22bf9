package com.belvazo.http;

/**
 * 请求结果回调
 */
public interface ResponseCallback {

    void onRequestSuccess(String response);

    void onRequestError(String errorMsg);
}
