/*
 * Handles one attempt of a form POST sent by IP; success goes to the caller and an error moves on
 * to the next cached IP.
 */
package com.belvazo.http;

import com.sdk.sq.net.HttpRequestCallBack;

class RetryFormCallBack extends HttpRequestCallBack {
    final HttpDnsClient manager;
    final HttpDnsClient.RetryRequest request;

    RetryFormCallBack(HttpDnsClient manager, HttpDnsClient.RetryRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onRequestSuccess(String response) {
        manager.log("retry --> onRequestSuccess: " + response);
        request.callback.onRequestSuccess(response);
    }

    @Override
    public void onRequestError(String error) {
        // Retries only while the entry is within its TTL; retryRequest itself reports failure when
        // the IPs run out.
        if (request.entry.isValid()) {
            manager.retryRequest(request);
        } else {
            request.callback.onRequestError("网络请求失败");
        }
    }
}
