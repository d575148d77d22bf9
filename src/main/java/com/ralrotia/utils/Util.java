package com.ralrotia.utils;

import android.content.Context;

import com.belvazo.common.util.SqResUtils;
import com.belvazo.msdk.config.ConfigManager;
import com.ralrotia.account.AccountCache;

/**
 * 资源查找、版本配置与第三方授权信息
 */
public class Util {

    /**
     * 按名字查资源，交给 {@link SqResUtils}
     */
    public static int getIdByName(String name, String type, Context context) {
        return SqResUtils.getIdByName(name, type, context);
    }

    /**
     * 按名字查指定包名下的资源
     */
    public static int getIdByName(String name, String type, String packageName, Context context) {
        return context.getResources().getIdentifier(name, type, packageName);
    }

    /**
     * 是否精简版基础功能
     */
    public static boolean getIsLessFunctionSDK(Context context) {
        return ConfigManager.getInstance(context).isLessFunction();
    }

    /**
     * 悬浮窗切换账号是否跳过SDK登录(直接回调游戏)：本SDK总是走SDK登录
     */
    public static boolean isSkipSQChangeAccountLogin(Context context) {
        return false;
    }

    /**
     * 接口调用凭证
     */
    public static void setOauthAccessToken(Context context, String accessToken) {
        AccountCache.put(context, "oauth_access_token", accessToken);
    }

    /**
     * 用户刷新 access_token
     */
    public static void setOauthRefreshToken(Context context, String refreshToken) {
        AccountCache.put(context, "oauth_refresh_token", refreshToken);
    }

    /**
     * 授权用户唯一标识
     */
    public static void setOauthOpenID(Context context, String openId) {
        AccountCache.put(context, "oauth_openid", openId);
    }

    public static void setOauthNickName(Context context, String nickName) {
        AccountCache.put(context, "oauth_nickname", nickName);
    }
}
