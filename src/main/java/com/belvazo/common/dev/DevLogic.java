package com.belvazo.common.dev;

import android.content.Context;

import com.belvazo.sdk.track.DeviceUtils;

/**
 * 设备ID，与统计用的设备ID同一个值
 */
public class DevLogic {

    private static DevLogic instance;
    private Context mContext;

    private DevLogic(Context context) {
        mContext = context;
    }

    public static synchronized DevLogic getInstance(Context context) {
        if (instance == null) {
            instance = new DevLogic(context.getApplicationContext());
        }
        return instance;
    }

    public String getValue() {
        return DeviceUtils.getDeviceId(mContext);
    }
}
