package com.belvazo.msdk;

import android.content.Context;

import com.belvazo.msdk.api.PurchaseReportBean;
import com.belvazo.msdk.api.SQDefaultReporter;
import com.belvazo.msdk.api.SQReportInterface;

/**
 * 数据上报，分发给上报实现(默认 SQDefaultReporter)
 */
public class SQReportCore {

    private static SQReportCore instance;
    private final SQReportInterface reporter = new SQDefaultReporter();

    public static synchronized SQReportCore getInstance() {
        if (instance == null) {
            instance = new SQReportCore();
        }
        return instance;
    }

    public void init(Context context) {
        reporter.init(context);
    }

    public void eventPurchase(PurchaseReportBean bean) {
        reporter.eventPurchase(bean);
    }
}
