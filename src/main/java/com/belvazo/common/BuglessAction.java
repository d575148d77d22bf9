package com.belvazo.common;

import com.belvazo.common.util.LogUtil;

/**
 * 捕获异常上报，这里只记日志，从不抛出
 */
public class BuglessAction {

    public static void reportCatchException(Exception e, String extra, int type) {
        LogUtil.e("catch exception type " + type + ": " + e + ", " + extra);
    }
}
