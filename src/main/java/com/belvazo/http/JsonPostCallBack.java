/*
 * Result handler for a direct JSON POST from HttpDnsClient.postJson; success passes through
 * unchanged.
 */
package com.belvazo.http;

import android.util.Log;

import com.sdk.sq.net.HttpRequestCallBack;

import org.json.JSONObject;

class JsonPostCallBack extends HttpRequestCallBack {
    final HttpDnsClient manager;
    final ResponseCallback callback;
    final String url;
    final JSONObject body;

    JsonPostCallBack(HttpDnsClient manager, ResponseCallback callback, String url, JSONObject body) {
        this.manager = manager;
        this.callback = callback;
        this.url = url;
        this.body = body;
    }

    @Override
    public void onRequestSuccess(String response) {
        callback.onRequestSuccess(response);
    }

    @Override
    public void onRequestError(String error) {
        // On an error for a known host outside the tracking host, the failure time is stamped and
        // the request is re-sent by IP with the JSON body and no form params; other errors and
        // every timeout go to the caller as they are.
        if (!url.contains("track.gamesdk-cn.example") && manager.isKnownHost(manager.getHost(url))) {
            manager.lastFailureTime = System.currentTimeMillis();
            manager.request("post", url, null, body, HttpDnsClient.RetryRequest.ContentType.JSON, callback);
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
