/*
 * Handles the reply of the HTTP DNS lookup started by HttpDnsClient: it decodes the reply, caches
 * the resolved IPs under the original host, and re-runs the saved request through
 * HttpDnsClient.request, which then sends it by IP.
 */
package com.belvazo.http;

import com.sdk.sq.net.HttpRequestCallBack;

import java.util.Map;

import org.json.JSONObject;

class DnsResolveCallBack extends HttpRequestCallBack {
    final HttpDnsClient.RetryRequest.ContentType contentType;
    final JSONObject body;
    final Map params;
    final String method;
    final String url;
    final HttpDnsClient manager;
    final ResponseCallback callback;
    final String host;

    DnsResolveCallBack(HttpDnsClient manager, String host, String method, String url, Map params, JSONObject body, HttpDnsClient.RetryRequest.ContentType contentType, ResponseCallback callback) {
        this.manager = manager;
        this.host = host;
        this.method = method;
        this.url = url;
        this.params = params;
        this.body = body;
        this.contentType = contentType;
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(String response) {
        // 203.0.113.10;203.0.113.20,60
        final String iplist = DnsCodec.decode(response);
        manager.log(iplist);
        final String[] ipInfo = iplist.split(",");
        // For the example above, splitting on ',' gives two parts with "60" as the second, so ips
        // holds two addresses and ttl is 60 seconds.
        if (ipInfo.length < 2 || !ipInfo[1].matches("\\d+")) {
            callback.onRequestError("http dns error!");
            return;
        }
        final String[] ips = ipInfo[0].split(";");
        final int ttl = Integer.parseInt(ipInfo[1]);

        // The cache must be filled before request is called, otherwise request would find no entry
        // and start another lookup.
        manager.dnsCache.put(host, new HttpDnsClient.DnsCacheEntry(ips, ttl, System.currentTimeMillis()));

        manager.request(method, url, params, body, contentType, callback);
    }

    @Override
    public void onRequestError(String error) {
        manager.log("http dns request error: " + error);
        callback.onRequestError(error);
    }
}
