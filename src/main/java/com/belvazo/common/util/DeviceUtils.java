package com.belvazo.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {

    public static boolean isSIMCardAvailable(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
