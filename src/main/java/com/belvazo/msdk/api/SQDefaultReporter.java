/*
 * Fallback reporter that only writes the init, registration and purchase events to the log and
 * sends nothing elsewhere.
 */
package com.belvazo.msdk.api;

import android.content.Context;

import com.belvazo.common.util.LogUtil;

/**
 * 默认上报实现，仅输出日志
 */

public class SQDefaultReporter implements SQReportInterface
{
    @Override
    public void init(Context context)
    {
        LogUtil.i("sq default reporter --> init");
    }

    @Override
    public void eventRegister(RegisterReportBean reportBean)
    {
        // reportBean is dereferenced directly, so a null bean throws NullPointerException.
        LogUtil.i("sq default reporter --> eventRegister type: " + reportBean.getType() + ", success" + reportBean.isSuccess());
    }

    @Override
    public void eventPurchase(PurchaseReportBean reportBean)
    {
        LogUtil.i("sq default reporter --> eventPurchase orderId: " + reportBean.getOrderId() + ", success" + reportBean.isSuccess());
    }
}
