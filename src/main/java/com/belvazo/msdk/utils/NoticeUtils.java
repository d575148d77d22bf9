/*
 * Keeps one notice URL in static state. refreshNurl sets it, and showNotice either opens a
 * cancelable dialog for it or, when it is empty, logs an error and calls the close listener at
 * once.
 */
package com.belvazo.msdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belvazo.common.notice.SQNoticeDialog;
import com.belvazo.common.util.LogUtil;

/**
 * 公告相关的工具类
 */
public class NoticeUtils {

    /**
     * Starts empty, so needShowNotice returns false until refreshNurl stores a non-empty URL; a
     * null URL also counts as empty.
     */
    private static String nurl = "";

    /**
     * 刷新公告地址
     */
    public static void refreshNurl(String url) {
        LogUtil.i("refresh notice url: " + url);
        nurl = url;
    }

    /**
     * 是否显示公告
     */
    public static boolean needShowNotice() {
        return !TextUtils.isEmpty(nurl);
    }

    /**
     * 显示公告
     */
    public static void showNotice(Context context, SQNoticeDialog.OnCloseListener onCloseListener){
        if (needShowNotice()){
            new SQNoticeDialog.Builder(context)
                    .setCancelable(true)// 按返回键是否取消
                    .setOnCloseListener(onCloseListener)
                    .setUrl(nurl)
                    .show();
        } else {
            LogUtil.e("notice url is empty! ");
            // Calling onClose here lets the caller carry on even though no dialog is shown.
            onCloseListener.onClose();
        }
    }

}
