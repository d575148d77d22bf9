package com.belvazo.common.mod.order;

import android.app.Activity;

import com.belvazo.common.mod.IMod;

/**
 * 订单相关mod
 */
public interface IOrderMod extends IMod {
    /**
     * 支付
     */
    void pay(Activity act, Order order, IPayListener l);

}
