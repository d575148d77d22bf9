/*
 * Contract for the shared payment presenter: set the order and WeChat order id, start WeChat or
 * Alipay payment, recheck WeChat results and report outcomes.
 */
package com.ralrotia.order.presenter;

import com.belvazo.common.mod.order.Order;
import com.belvazo.common.mvp.IPresenter;

public interface IBasePayPresenter extends IPresenter {

	/**
	 * 设置当前支付订单
	 */
	void setOrder(Order order);
	/**
	 * 跳转微信进行支付
	 */
	void toWxPay(String wxurl);
	/**
	 * 拉支付宝进行支付
	 */
	void toAlipay(String result, boolean isNative);
	/**
	 * 执行微信支付回调失败后，查询微信支付结果，做兼容
	 */
	void checkWxPay();
	/**
	 * 上报支付结果
	 */
	void reportPay(boolean success);
	/**
	 * 设置微信订单号
	 */
	void setWxOrderId(String wxOrderId);
}
