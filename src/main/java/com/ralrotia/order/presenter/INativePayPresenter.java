/*
 * Extends the shared payment contract with in-page recharge by channel and coupon handling:
 * listing, selecting, toggling use and checking selection.
 */
package com.ralrotia.order.presenter;

import com.ralrotia.order.bean.Coupon;

import java.util.List;

public interface INativePayPresenter extends IBasePayPresenter {

	/**
	 * 执行充值
	 */
	void toPay(String payWay);
	/**
	 * 获取可用优惠券列表
	 */
	List<Coupon> getCoupon();
	/**
	 * 设置当前选中的优惠券
	 */
	void setCoupon(Coupon coupon);
	/**
	 * 是否使用优惠券
	 */
	void useCoupon(boolean use);
	/**
	 * 判断是否选中了优惠券
	 */
	boolean isCouponSelected();
}
