package com.ralrotia.utils;

import android.content.Context;

import com.belvazo.common.util.SpUtils;

/**
 * 登录返回的个性化设置(code、url、durl)，存在本地
 */
public class PersonalUtil {

    public static void setPersonalCode(Context context, String code) {
        SpUtils.get(context).put("personal_code", code);
    }

    public static void setPersonalUrl(Context context, String url) {
        SpUtils.get(context).put("personal_url", url);
    }

    public static void setPersonalDurl(Context context, String durl) {
        SpUtils.get(context).put("personal_durl", durl);
    }

    /**
     * 支付回调
     */
    public static void setPersonalPayCode(Context context, String payCode) {
        SpUtils.get(context).put("personal_pay_code", payCode);
    }
}
