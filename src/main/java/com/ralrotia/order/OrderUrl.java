package com.ralrotia.order;

/**
 * 支付地址：接口地址是根地址(ConfigManager.getBaseUrl())加这里的路径，
 * 路径前缀由初始化下发的 p 刷新；支付页地址由初始化下发(u.pay)
 */
public class OrderUrl {

    /** H5支付页地址 */
    public static String H5_PAY = "";

    static String PAY_WAYS;
    static String WALLET_BALANCE;
    static String COUPON;
    static String WALLET_PAY;
    static String PAY;
    static String CHECK_PAY;

    static {
        refreshUrls("/sdk/pay");
    }

    /**
     * 按下发的路径前缀刷新支付接口路径
     */
    public static void refreshUrls(String prefix) {
        PAY_WAYS = prefix + "/pways";
        WALLET_BALANCE = prefix + "/wallet";
        COUPON = prefix + "/coupon";
        WALLET_PAY = prefix + "/wtpay";
        PAY = prefix + "/order";
        CHECK_PAY = prefix + "/check";
    }
}
