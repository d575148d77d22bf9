// Stand-in for the outside library com.sdk.sq.net, which can't be had here: the request settings HttpUtil reads.
package com.sdk.sq.net;

/**
 * 网络请求配置
 */
public class VolyConfig {

    private int timeOut = 10000;

    public VolyConfig() {
    }

    /**
     * 连接和读取的超时时间，毫秒
     */
    public void setTimeOut(int ms) {
        timeOut = ms;
    }

    public int getTimeOut() {
        return timeOut;
    }
}
