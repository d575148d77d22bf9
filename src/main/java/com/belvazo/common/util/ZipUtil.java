package com.belvazo.common.util;

import android.content.Context;

/**
 * 服务端下发的压缩数据(与 ZipString 同一格式)
 */
public class ZipUtil {

    public static String sqUnZip(Context context, String data) {
        return ZipString.zipString2Json(data);
    }
}
