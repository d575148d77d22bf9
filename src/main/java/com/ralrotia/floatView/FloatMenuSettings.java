package com.ralrotia.floatView;

import android.content.Context;

import com.ralrotia.account.floatview.FloatWindowUtil;
import com.ralrotia.account.screenshot.ScreenshotManager;
import com.ralrotia.core.UrlConfig;

/**
 * 悬浮窗菜单的功能配置与红点：存取都交给 {@link FloatWindowUtil}
 * 后缀 u 账户、c 礼包、b 论坛、g 攻略、s 帮助
 */
public class FloatMenuSettings {

    /**
     * 菜单项是否显示
     */
    public static boolean isUserVisible(Context context) {
        return FloatWindowUtil.getIsPopUser(context);
    }

    public static boolean isGiftVisible(Context context) {
        return FloatWindowUtil.getIsPopCard(context);
    }

    public static boolean isForumVisible(Context context) {
        return FloatWindowUtil.getIsPopBbs(context);
    }

    public static boolean isStrategyVisible(Context context) {
        return FloatWindowUtil.getIsPopGl(context);
    }

    public static boolean isServiceVisible(Context context) {
        return FloatWindowUtil.getIsPopHelp(context);
    }

    public static boolean isChangeAccountVisible(Context context) {
        return FloatWindowUtil.getIsChangeAccont(context);
    }

    public static boolean isScreenshotVisible(Context context) {
        return ScreenshotManager.getInstance(context).isOpenScreenShot();
    }

    /**
     * 菜单项的红点
     */
    public static boolean isUserRedDot(Context context) {
        return FloatWindowUtil.getIsPopUserRed(context);
    }

    public static void setUserRedDot(Context context, boolean flag) {
        FloatWindowUtil.setIsPopUserRed(context, flag);
    }

    public static boolean isGiftRedDot(Context context) {
        return FloatWindowUtil.getIsPopCardRed(context);
    }

    public static void setGiftRedDot(Context context, boolean flag) {
        FloatWindowUtil.setIsPopCardRed(context, flag);
    }

    public static boolean isForumRedDot(Context context) {
        return FloatWindowUtil.getIsPopBbsRed(context);
    }

    public static void setForumRedDot(Context context, boolean flag) {
        FloatWindowUtil.setIsPopBbsRed(context, flag);
    }

    public static boolean isStrategyRedDot(Context context) {
        return FloatWindowUtil.getIsPopGlRed(context);
    }

    public static void setStrategyRedDot(Context context, boolean flag) {
        FloatWindowUtil.setIsPopGlRed(context, flag);
    }

    public static boolean isServiceRedDot(Context context) {
        return FloatWindowUtil.getIsPopHelpRed(context);
    }

    public static void setServiceRedDot(Context context, boolean flag) {
        FloatWindowUtil.setIsPopHelpRed(context, flag);
    }

    /**
     * 红点是否都已清除
     */
    public static void setRedDotsCleared(Context context, boolean flag) {
        FloatWindowUtil.setIsShowRed(context, flag);
    }

    /**
     * 点过该项(红点已看)
     */
    public static void setUserClicked(Context context, boolean flag) {
        FloatWindowUtil.setPopUserClick(context, flag);
    }

    public static void setGiftClicked(Context context, boolean flag) {
        FloatWindowUtil.setPopCardClick(context, flag);
    }

    public static void setForumClicked(Context context, boolean flag) {
        FloatWindowUtil.setPopBbsClick(context, flag);
    }

    public static void setStrategyClicked(Context context, boolean flag) {
        FloatWindowUtil.setPopGlClick(context, flag);
    }

    public static void setServiceClicked(Context context, boolean flag) {
        FloatWindowUtil.setPopHelpClick(context, flag);
    }

    /**
     * 登录返回的地址：有地址才显示该项，地址同步给菜单
     */
    public static void setUurlVisible(Context context, boolean flag) {
        UrlConfig.apply();
        FloatWindowUtil.setIsPopUser(context, flag);
    }

    public static void setCurlVisible(Context context, boolean flag) {
        UrlConfig.apply();
        FloatWindowUtil.setIsPopCard(context, flag);
    }

    public static void setBurlVisible(Context context, boolean flag) {
        UrlConfig.apply();
        FloatWindowUtil.setIsPopBbs(context, flag);
    }

    public static void setGurlVisible(Context context, boolean flag) {
        UrlConfig.apply();
        FloatWindowUtil.setIsPopGl(context, flag);
    }

    public static void setSurlVisible(Context context, boolean flag) {
        UrlConfig.apply();
        FloatWindowUtil.setIsPopHelp(context, flag);
    }

    /**
     * 登录返回的 switch：是否显示切换账号
     */
    public static void setSwitchVisible(Context context, boolean flag) {
        UrlConfig.apply();
        FloatWindowUtil.setIsChangeAccont(context, flag);
    }

    /**
     * 登录返回的红点时间 r*：有更新(显示红点)
     */
    public static void setRuChanged(Context context, boolean flag) {
        FloatWindowUtil.setIsPopUserRed(context, flag);
    }

    public static void setRcChanged(Context context, boolean flag) {
        FloatWindowUtil.setIsPopCardRed(context, flag);
    }

    public static void setRbChanged(Context context, boolean flag) {
        FloatWindowUtil.setIsPopBbsRed(context, flag);
    }

    public static void setRgChanged(Context context, boolean flag) {
        FloatWindowUtil.setIsPopGlRed(context, flag);
    }

    public static void setRsChanged(Context context, boolean flag) {
        FloatWindowUtil.setIsPopHelpRed(context, flag);
    }

    /**
     * 本地保存的红点时间，默认 "0"
     */
    public static String getStoredRu(Context context) {
        return FloatWindowUtil.getPopRedUserTime(context);
    }

    public static void saveRu(Context context, String time) {
        FloatWindowUtil.setPopRedUserTime(context, time);
    }

    public static String getStoredRc(Context context) {
        return FloatWindowUtil.getPopRedCardTime(context);
    }

    public static void saveRc(Context context, String time) {
        FloatWindowUtil.setPopRedCardTime(context, time);
    }

    public static String getStoredRb(Context context) {
        return FloatWindowUtil.getPopRedBBSTime(context);
    }

    public static void saveRb(Context context, String time) {
        FloatWindowUtil.setPopRedBBSTime(context, time);
    }

    public static String getStoredRg(Context context) {
        return FloatWindowUtil.getPopRedGLTime(context);
    }

    public static void saveRg(Context context, String time) {
        FloatWindowUtil.setPopRedGLTime(context, time);
    }

    public static String getStoredRs(Context context) {
        return FloatWindowUtil.getPopRedHelpTime(context);
    }

    public static void saveRs(Context context, String time) {
        FloatWindowUtil.setPopRedHelpTime(context, time);
    }

    /**
     * 该时间的红点已被点掉，等新的时间
     */
    public static boolean isRuPending(Context context) {
        return FloatWindowUtil.getPopUserClick(context);
    }

    public static void setRuPending(Context context, boolean flag) {
        FloatWindowUtil.setPopUserClick(context, flag);
    }

    public static boolean isRcPending(Context context) {
        return FloatWindowUtil.getPopCardClick(context);
    }

    public static void setRcPending(Context context, boolean flag) {
        FloatWindowUtil.setPopCardClick(context, flag);
    }

    public static boolean isRbPending(Context context) {
        return FloatWindowUtil.getPopBbsClick(context);
    }

    public static void setRbPending(Context context, boolean flag) {
        FloatWindowUtil.setPopBbsClick(context, flag);
    }

    public static boolean isRgPending(Context context) {
        return FloatWindowUtil.getPopGlClick(context);
    }

    public static void setRgPending(Context context, boolean flag) {
        FloatWindowUtil.setPopGlClick(context, flag);
    }

    public static boolean isRsPending(Context context) {
        return FloatWindowUtil.getPopHelpClick(context);
    }

    public static void setRsPending(Context context, boolean flag) {
        FloatWindowUtil.setPopHelpClick(context, flag);
    }
}
