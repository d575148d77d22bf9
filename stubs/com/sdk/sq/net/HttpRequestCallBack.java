// Stand-in for the outside library com.sdk.sq.net, which can't be had here: the callback HttpUtil answers on the main thread.
package com.sdk.sq.net;

/**
 * 网络请求回调（在主线程回调）
 */
public abstract class HttpRequestCallBack {

    public HttpRequestCallBack() {
    }

    public abstract void onRequestSuccess(String result);

    public abstract void onRequestError(String msg);

    /**
     * 超时：默认按请求失败处理
     */
    public void onNetTimeOut(String msg) {
        onRequestError(msg);
    }
}
