// Stand-in for the outside library com.sdk.sq.net, which can't be had here: HTTP GET/POST over HttpURLConnection
// on worker threads, answering each HttpRequestCallBack on the Android main thread.
package com.sdk.sq.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 网络请求：GET 拼查询串，POST 表单，postJson 发 JSON；结果在主线程回调
 */
public class HttpUtil {

    private static final String FORM = "application/x-www-form-urlencoded; charset=UTF-8";
    private static final String JSON = "application/json; charset=UTF-8";

    private static HttpUtil instance;

    static {
        // 允许设置 Host 头（HTTPDNS 直连 IP 时需要）
        System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sq-http");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile VolyConfig mConfig = new VolyConfig();

    private HttpUtil(Context context) {
        mContext = context;
    }

    public static synchronized HttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new HttpUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void setVolyConfig(VolyConfig config) {
        mConfig = config;
    }

    public void get(String url, HttpRequestCallBack callBack) {
        get(url, null, null, callBack);
    }

    public void get(String url, Map<String, String> params, HttpRequestCallBack callBack) {
        get(url, params, null, callBack);
    }

    public void get(String url, Map<String, String> params, Map<String, String> headers, HttpRequestCallBack callBack) {
        String query = encode(params);
        if (query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        request("GET", url, headers, null, null, callBack);
    }

    public void post(String url, Map<String, String> params, HttpRequestCallBack callBack) {
        post(url, params, null, callBack);
    }

    public void post(String url, Map<String, String> params, Map<String, String> headers, HttpRequestCallBack callBack) {
        request("POST", url, headers, FORM, encode(params), callBack);
    }

    public void postJson(String url, JSONObject body, Map<String, String> headers, HttpRequestCallBack callBack) {
        request("POST", url, headers, JSON, body == null ? "{}" : body.toString(), callBack);
    }

    private void request(final String method, final String url, final Map<String, String> headers,
                         final String contentType, final String body, final HttpRequestCallBack callBack) {
        final int timeOut = mConfig.getTimeOut();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method);
                    conn.setConnectTimeout(timeOut);
                    conn.setReadTimeout(timeOut);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    if (body != null) {
                        byte[] bytes = body.getBytes("UTF-8");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", contentType);
                        conn.setFixedLengthStreamingMode(bytes.length);
                        OutputStream out = conn.getOutputStream();
                        out.write(bytes);
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    if (code < 200 || code >= 300) {
                        deliverError(callBack, "http status " + code);
                        return;
                    }
                    deliverSuccess(callBack, read(conn.getInputStream()));
                } catch (final SocketTimeoutException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onNetTimeOut(String.valueOf(e));
                        }
                    });
                } catch (IOException e) {
                    deliverError(callBack, String.valueOf(e));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private void deliverSuccess(final HttpRequestCallBack callBack, final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onRequestSuccess(result);
            }
        });
    }

    private void deliverError(final HttpRequestCallBack callBack, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onRequestError(msg);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }
}
