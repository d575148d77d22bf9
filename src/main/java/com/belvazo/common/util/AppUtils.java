package com.belvazo.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import com.belvazo.common.dev.DevLogic;
import com.belvazo.common.dialog.BaseWebDialog;
import com.belvazo.msdk.api.SQAppConfig;
import com.belvazo.msdk.config.ConfigManager;
import com.sq.sdk.tool.util.EncodeUtil;

import java.util.Locale;

public class AppUtils {

    /**
     * 网页地址拼上公共参数
     */
    public static String constructWebUrlParam(Context context, String url) {
        SQAppConfig config = ConfigManager.getInstance(context).getSQAppConfig();
        Bundle params = new Bundle();
        params.putString("gid", config.getGameid());
        params.putString("pid", config.getPartner());
        params.putString("refer", config.getRefer());
        params.putString("dev", DevLogic.getInstance(context).getValue());
        params.putString("sversion", VersionUtil.sdkVersion);
        return url + (url.contains("?") ? "&" : "?") + EncodeUtil.encodeUrl(params);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getLocaleLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * 11位、1开头的手机号
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("^1\\d{10}$");
    }

    public static void startAppFromPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 在SDK网页对话框里打开地址
     */
    public static void toSQWebUrl(Context context, String url, String title) {
        BaseWebDialog dialog = new BaseWebDialog(context);
        dialog.setUrl(constructWebUrlParam(context, url));
        dialog.setTitle(title);
        dialog.show();
    }

    /**
     * 用系统浏览器打开地址
     */
    public static void toSdkUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
