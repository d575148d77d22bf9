/*
 * Sends form GET, form POST and JSON POST requests and falls back to HTTP DNS for a fixed set of
 * hosts. Public calls go direct unless a failure was seen in the last minute; the direct callbacks
 * stamp lastFailureTime and call request, which uses a valid cached IP list or starts a lookup
 * whose callback fills dnsCache and calls request again. retryRequest then tries the cached IPs in
 * order with the original Host header, re-entered by the retry callbacks after each error.
 */
package com.belvazo.http;

import android.content.Context;
import android.util.Log;

import com.sdk.sq.net.HttpUtil;
import com.sdk.sq.net.VolyConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpDnsClient {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile HttpDnsClient instance;

    private static final String[] knownHosts = new String[] { "m.api.gamesdk.example",
            "s.api.gamesdk.example", "mpay.api.gamesdk.example", "spay.api.gamesdk.example",
            "pvt.api.gamesdk.example", "m-api.gamesdk-cn.example", "s-api.gamesdk-cn.example",
            "mpay-api.gamesdk-cn.example", "spay-api.gamesdk-cn.example", "pvt-api.gamesdk-cn.example" };
    /**
     * Resolved IPs by host name, filled by DnsResolveCallBack and pruned by request once expired.
     */
    Map<String, DnsCacheEntry> dnsCache;
    /**
     * Millis of the last direct failure on a known host; it starts at 0, so isRecentlyFailed stays
     * false until a failure.
     */
    long lastFailureTime;

    private Context context;

    private HttpDnsClient(Context context) {
        this.context = context;
        dnsCache = new HashMap<String, DnsCacheEntry>();
        VolyConfig config = new VolyConfig();
        config.setTimeOut(4000);
        HttpUtil.getInstance(context).setVolyConfig(config);
    }

    public static HttpDnsClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpDnsClient.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not retain a
                    // shorter-lived caller context.
                    instance = new HttpDnsClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Right after a failure, known hosts skip the direct try and go to HTTP DNS; otherwise
     * FormPostCallBack handles the direct result and any fallback.
     */
    public void postForm(String url, Map<String, String> params, ResponseCallback callback) {
        // track.gamesdk-cn.example never takes the quick httpdns retry path
        if (isRecentlyFailed() && !url.contains("track.gamesdk-cn.example") && isKnownHost(getHost(url))) {
             request("post", url, params, null, RetryRequest.ContentType.FORM, callback); 
        } else {
            HttpUtil.getInstance(context).post(url, params, new FormPostCallBack(this, callback, url, params));
        }
    }

    public void postJson(String url, JSONObject params, ResponseCallback callback) {
        // track.gamesdk-cn.example never takes the quick httpdns retry path
        if (isRecentlyFailed() && !url.contains("track.gamesdk-cn.example") && isKnownHost(getHost(url))) {
             request("post", url, null, params, RetryRequest.ContentType.JSON, callback); 
        } else {
            HttpUtil.getInstance(context).postJson(url, params, null, new JsonPostCallBack(this, callback, url, params));
        }
    }

    public void getForm(String url, HashMap<String, String> params, ResponseCallback callback) {
        // track.gamesdk-cn.example never takes the quick httpdns retry path
        if (isRecentlyFailed() && !url.contains("track.gamesdk-cn.example") && isKnownHost(getHost(url))) {
            request("get", url, params, null, RetryRequest.ContentType.FORM, callback); 
        } else {
            HttpUtil.getInstance(context).get(url, params, new GetFormCallBack(this, callback, url, params));
        }
    }

    /**
     * A valid cached entry starts a fresh RetryRequest at its first IP; an expired one is removed
     * and re-resolved; a missing one is resolved. DnsResolveCallBack calls back here once the
     * cache is filled.
     */
    final void request(String method, String url, Map<String, String> params, JSONObject json, RetryRequest.ContentType contentType, ResponseCallback callback) {
        String host = getHost(url);

        DnsCacheEntry entry = dnsCache.get(host);
        if (entry != null) {
            if (entry.isValid()) {
                retryRequest(new RetryRequest(method, url, entry, params, json, contentType, callback));
            } else {
                dnsCache.remove(host);
                resolveAndRequest(method, url, params, json, contentType, callback);
            }
        } else {
            // 获取HTTPDNS解析结果
            resolveAndRequest(method, url, params, json, contentType, callback);
        }
    }

    /**
     * retry http dns request with cached ip
     */
    void retryRequest(final RetryRequest retry) {
        Log.e("SqSdkHttpUtil", "retry --> " + retry.retryIndex);
        String ip = retry.nextIp();

        if (ip != null) {
            final String newUrl = exchangeHost(ip, retry.url);
            if (retry.method.equals("get")) {
                Map<String, String> headers = new HashMap<String, String>();
                // The URL now names an IP, so the original host name goes in the Host header.
                headers.put("Host", getHost(retry.url));
                HttpUtil.getInstance(context).get(newUrl, retry.params, headers, new RetryGetCallBack(this, retry));
            } else {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Host", getHost(retry.url));
                if (retry.contentType == RetryRequest.ContentType.FORM) {
                    HttpUtil.getInstance(context).post(newUrl, retry.params, headers, new RetryFormCallBack(this, retry));
                } else {
                    HttpUtil.getInstance(context).postJson(newUrl, retry.jsonBody, headers, new RetryJsonCallBack(this, retry));
                }
            }
        } else {
            // Every cached IP has failed, so the caller gets a fixed failure message, not the last
            // error.
            retry.callback.onRequestError("网络请求失败");
        }
    }

    /**
     * Looks up the URL's host with a GET to a fixed resolver address, the host encoded by
     * DnsCodec; DnsResolveCallBack carries the pending request until the answer arrives.
     */
    private void resolveAndRequest(final String method, final String url, final Map<String, String> params, final JSONObject body, final RetryRequest.ContentType contentType,
            final ResponseCallback callback) {
        // 解析对应url的host
        final String host = getHost(url);
        // url, using GET
        final String dnsUrl = "http://119.29.29.29/d?dn=" + DnsCodec.encode(host) + "&id=YOUR_HTTPDNS_ID&ttl=1";

        HttpUtil.getInstance(context).get(dnsUrl, new DnsResolveCallBack(this, host, method, url, params, body, contentType, callback));
    }

    /**
     * Gives "" for a null, empty or malformed URL; "" matches no known host, so such URLs stay off
     * HTTP DNS.
     */
    String getHost(String url) {
        String host = "";

        if (url != null && !"".equals(url)) {
            try {
                host = (new URL(url)).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        log("getHost url: " + url + ", host: " + host);
        return host;
    }

    /**
     * 将请求URL中的Host域名或ip替换为HTTPDNS解析得到的IP
     */
    private String exchangeHost(String ip, String url) {
        log("exchangeHost ip --> " + ip + ", url --> " + url);
        String urlRet = "";
        try {
            URL oldUrl = new URL(url);
            log(oldUrl.getProtocol());

            String file = oldUrl.getFile();
            log(file);

            urlRet = oldUrl.getProtocol() + "://" + ip + (oldUrl.getPort() == -1 ? "" : ":" + oldUrl.getPort()) + file;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        log(urlRet);
        return urlRet;
    }

    final void log(String msg) {
        Log.e("SqSdkHttpUtil", msg);
    }

    /**
     * 最近一分钟内网络请求是否失败过，失败过就使用httpdns方式请求
     */
    private boolean isRecentlyFailed() {
        // A failure at time t makes calls up to t+59999 ms take the HTTP DNS path; from t+60000 ms
        // they try directly again.
        return (System.currentTimeMillis() - lastFailureTime) < 1000 * 60; // set 1 minute
    }
    
    /** 是否为可使用httpdns的域名 */
    final boolean isKnownHost(String host) {
        boolean ret = false;
        for (int i = 0; i < knownHosts.length; i++) {
            if (host.equals(knownHosts[i])) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /** 缓存HttpDns解析的ip地址 */
    static class DnsCacheEntry {
        private String[] ips;
        private int ttl;
        private long timestamp;

        DnsCacheEntry(String[] ips, int ttl, long timestamp) {
            this.ips = ips;
            this.ttl = ttl;
            this.timestamp = timestamp;
        }

        boolean isValid() {
            // Whole seconds are compared: with ttl 60, 59999 ms elapsed gives 59 and is valid,
            // 60000 ms gives 60 and is not.
            return ((System.currentTimeMillis() - timestamp) / 1000) < ttl;
        }
    }

    /** 使用httpdns解析ip后进行网络请求 */
    static class RetryRequest {
        public enum ContentType {
            FORM, JSON
        }

        String method;
        String url;
        DnsCacheEntry entry;
        /**
         * Advanced only by nextIp, so each RetryRequest walks the entry's IPs once, in the order
         * of the decoded reply.
         */
        int retryIndex;
        Map<String, String> params;
        JSONObject jsonBody;
        ContentType contentType;
        ResponseCallback callback;

        RetryRequest(String method, String url, DnsCacheEntry entry, Map<String, String> params, JSONObject jsonBody, ContentType contentType, ResponseCallback callback) {
            this.method = method;
            this.url = url;
            this.entry = entry;
            this.contentType = contentType;
            this.params = params;
            this.jsonBody = jsonBody;
            this.callback = callback;
        }

        /**
         * With two IPs, successive calls give ips[0], ips[1], then null, which retryRequest treats
         * as all IPs failed.
         */
        String nextIp() {
            return retryIndex < entry.ips.length ? entry.ips[retryIndex++] : null;
        }
    }

}
