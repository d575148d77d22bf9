/*
 * View calls that the native payment presenter uses to show the price, pay ways, wallet, coupon
 * and discount, and to switch WeChat pay on or off.
 */
package com.ralrotia.order.view;

import com.ralrotia.order.bean.PayWay;
import com.ralrotia.order.bean.Wallet;

/**
 * 原生支付页面view
 */

public interface INativePayView extends IBasePayView {
    void setMoney(String money);

    void showPayWay(PayWay data);

    void showWallet(Wallet data);

    void setWxPay(boolean enable);

    void showCoupon(String couponName);

    void showCutPrice(boolean show);

    void setCutPrice(String cutPrice);
}
