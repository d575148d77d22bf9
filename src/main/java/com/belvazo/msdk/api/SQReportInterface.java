package com.belvazo.msdk.api;

import android.content.Context;

/**
 * 数据上报接口
 */
public interface SQReportInterface {

    void init(Context context);

    void eventRegister(RegisterReportBean reportBean);

    void eventPurchase(PurchaseReportBean reportBean);
}
