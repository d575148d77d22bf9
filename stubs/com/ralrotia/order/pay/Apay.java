/*
 * Billing stand-in: the SDK's door to Alipay, whose app and library can't be had here. It never
 * reaches Alipay: every payment answers unpaid (onFailure), unless a test's own call
 * (answerNextPaid) makes the next one answer paid. interceptorWithUrl takes only Alipay's
 * addresses and answers them the same way; it is false for every other address.
 */
package com.ralrotia.order.pay;

import android.app.Activity;
import android.net.Uri;

import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SDKError;

/**
 * 支付宝支付
 */
public class Apay {

    private static Apay instance;

    private boolean nextPaid;

    public static synchronized Apay getInstance() {
        if (instance == null) {
            instance = new Apay();
        }
        return instance;
    }

    /**
     * 支付结果回调，在主线程
     */
    public interface AliCallback {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    /**
     * 拉起支付宝支付
     *
     * @param orderInfo      订单信息
     * @param showPayLoading 是否显示支付中
     */
    public void pay(Activity activity, String orderInfo, final AliCallback callback, boolean showPayLoading) {
        LogUtil.i("alipay order: " + orderInfo);
        final boolean paid = nextPaid;
        nextPaid = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(SDKError.PAY_FAIL.code, SDKError.PAY_FAIL.message);
                }
            }
        });
    }

    /**
     * 支付宝的地址交给支付宝处理
     *
     * @return true 已接管该地址
     */
    public boolean interceptorWithUrl(Activity activity, String url, boolean showLoading, AliCallback callback) {
        Uri uri = Uri.parse(url);
        boolean isAlipay = "alipays".equals(uri.getScheme())
                || (uri.getHost() != null && uri.getHost().endsWith("alipay.com"));
        if (isAlipay) {
            pay(activity, url, callback, showLoading);
        }
        return isAlipay;
    }

    /**
     * 测试自己的调用：下一次支付回答已支付
     */
    public void answerNextPaid() {
        nextPaid = true;
    }
}
