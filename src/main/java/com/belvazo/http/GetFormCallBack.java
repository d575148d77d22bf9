/*
 * Result handler for a direct GET from HttpDnsClient.getForm, working like the form POST handler
 * but re-sending with method "get".
 */
package com.belvazo.http;

import android.util.Log;

import com.sdk.sq.net.HttpRequestCallBack;

import java.util.HashMap;

class GetFormCallBack extends HttpRequestCallBack {
    final HttpDnsClient manager;
    final ResponseCallback callback;
    final String url;
    final HashMap params;

    GetFormCallBack(HttpDnsClient manager, ResponseCallback callback, String url, HashMap params) {
        this.manager = manager;
        this.callback = callback;
        this.url = url;
        this.params = params;
    }

    @Override
    public void onRequestSuccess(String response) {
        callback.onRequestSuccess(response);
    }

    @Override
    public void onRequestError(String error) {
        // A failure on a known host, outside the tracking host, stamps the failure time so later
        // calls go straight to HTTP DNS for a minute, and re-sends this request by resolved IP;
        // timeouts below are not retried.
        if (!url.contains("track.gamesdk-cn.example") && manager.isKnownHost(manager.getHost(url))) {
            manager.lastFailureTime = System.currentTimeMillis();
            manager.request("get", url, params, null, HttpDnsClient.RetryRequest.ContentType.FORM, callback);
        } else {
            callback.onRequestError(error);
        }
    }

    @Override
    public void onNetTimeOut(String msg) {
        Log.e("SqSdkHttpUtil", "time out msg --> " + msg);
        callback.onRequestError(msg);
    }
}
