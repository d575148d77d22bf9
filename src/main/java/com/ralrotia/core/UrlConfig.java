package com.ralrotia.core;

import android.content.Context;

import com.ralrotia.account.floatview.FloatUrls;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 悬浮窗菜单的地址：登录返回的 uurl、curl、burl、gurl、surl、switch，
 * 与旧版 {@link FloatUrls} 保持一致
 */
public class UrlConfig {

    /**
     * 登录返回的地址字段及对应的菜单项
     */
    public static final Map<String, String> urlKeys = new LinkedHashMap<String, String>();

    static {
        urlKeys.put("uurl", "帐户");
        urlKeys.put("curl", "礼包");
        urlKeys.put("burl", "论坛");
        urlKeys.put("gurl", "攻略");
        urlKeys.put("surl", "帮助");
        urlKeys.put("switch", "切换账号");
    }

    public static String uurl = "";
    public static String curl = "";
    public static String burl = "";
    public static String gurl = "";
    public static String surl = "";
    public static String switchValue = "";

    public static String URL_ACCOUNT = "";
    public static String URL_GIFT = "";
    public static String URL_FORUM = "";
    public static String URL_STRATEGY = "";
    public static String URL_HELP = "";

    /**
     * 帮助(客服)地址
     */
    public static void applySurlSettings(Context context, String surl) {
        UrlConfig.surl = surl;
        apply();
    }

    /**
     * 登录返回的地址交给菜单(URL_*)和旧版的 FloatUrls
     */
    public static void apply() {
        URL_ACCOUNT = FloatUrls.POP_USER_URL = uurl;
        URL_GIFT = FloatUrls.POP_CARD_URL = curl;
        URL_FORUM = FloatUrls.POP_BBS_URL = burl;
        URL_STRATEGY = FloatUrls.POP_GL_URL = gurl;
        URL_HELP = FloatUrls.POP_HELP_URL = surl;
        FloatUrls.POP_CHANGEACCOUNT = switchValue;
    }
}
