package com.ralrotia.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 账号缓存：当前登录的账号、自动分配的账号、上次获取验证码的时间
 */
public class AccountCache {

    private static final String SP_NAME = "sq_account";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getUsername(Context context) {
        return get(context, "username");
    }

    public static void setUsername(Context context, String username) {
        put(context, "username", username);
    }

    public static String getPassword(Context context) {
        return get(context, "password");
    }

    public static void setPassword(Context context, String password) {
        put(context, "password", password);
    }

    public static String getAccountAlias(Context context) {
        return get(context, "alias");
    }

    public static void setAccountAlias(Context context, String alias) {
        put(context, "alias", alias);
    }

    public static String getToken(Context context) {
        return get(context, "token");
    }

    public static void setToken(Context context, String token) {
        put(context, "token", token);
    }

    public static String getUserid(Context context) {
        return get(context, "userid");
    }

    public static void setUserid(Context context, String userid) {
        put(context, "userid", userid);
    }

    /**
     * 手机号登录时的手机号，非空表示手机号已登录
     */
    public static String getPhone(Context context) {
        return get(context, "phone");
    }

    public static void setPhone(Context context, String phone) {
        put(context, "phone", phone);
    }

    /**
     * 登录方式："sq" 为帐号或手机号，其他为第三方(qq、weixin)
     */
    public static String getLoginType(Context context) {
        return get(context, "login_type");
    }

    public static void setLoginType(Context context, String loginType) {
        put(context, "login_type", loginType);
    }

    public static String getOauthNickName(Context context) {
        return get(context, "oauth_nickname");
    }

    public static void setOauthNickName(Context context, String nickName) {
        put(context, "oauth_nickname", nickName);
    }

    /**
     * 服务端自动分配的帐号(37zd开头)
     */
    public static String getAutoName(Context context) {
        return get(context, "auto_name");
    }

    public static void setAutoName(Context context, String name) {
        put(context, "auto_name", name);
    }

    public static String getAutoPassword(Context context) {
        return get(context, "auto_password");
    }

    public static void setAutoPassword(Context context, String password) {
        put(context, "auto_password", password);
    }

    public static void setAutoIssave(Context context, boolean isSave) {
        sp(context).edit().putBoolean("auto_issave", isSave).apply();
    }

    /**
     * 自动分配的帐号注册成功后是否显示注册成功界面
     */
    public static boolean getAutoState(Context context) {
        return sp(context).getBoolean("auto_state", false);
    }

    public static void setAutoState(Context context, boolean state) {
        sp(context).edit().putBoolean("auto_state", state).apply();
    }

    public static long getVerifyCodeLastTime(Context context) {
        return sp(context).getLong("verify_code_time", 0);
    }

    public static void setVerifyCodeLastTime(Context context, long time) {
        sp(context).edit().putLong("verify_code_time", time).apply();
    }
}
