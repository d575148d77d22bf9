package com.ralrotia.utils;

import android.content.Context;

import com.belvazo.common.util.ToastUtil;

/**
 * 界面提示
 */
public class ViewController {

    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }
}
