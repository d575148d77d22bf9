package com.belvazo.common.util;

import android.app.Activity;

/**
 * 刘海屏：状态栏高度
 */
public class CutoutUtil {

    public static int calCutStatusHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
