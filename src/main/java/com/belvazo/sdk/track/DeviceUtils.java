package com.belvazo.sdk.track;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.util.MD5Util;
import com.belvazo.msdk.config.ConfigManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 统计用的设备与游戏信息
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_id";

    public static String md5(String str) {
        return MD5Util.Md5(str);
    }

    /**
     * 持久化的设备ID，首次生成后保存
     */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sq_device", Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getPid(Context context) {
        return ConfigManager.getInstance(context).getSQAppConfig().getPartner();
    }

    public static String getGid(Context context) {
        return ConfigManager.getInstance(context).getSQAppConfig().getGameid();
    }

    public static String getRefer(Context context) {
        return ConfigManager.getInstance(context).getSQAppConfig().getRefer();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getMac(Context context) {
        return "";
    }

    public static String getImei(Context context) {
        return "";
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || info.getTypeName() == null ? "none" : info.getTypeName().toLowerCase(Locale.US);
    }

    public static String getUid(Context context) {
        return ModHelper.getAccountMod(context).getUid();
    }

    public static String getUname(Context context) {
        return ModHelper.getAccountMod(context).getUname();
    }

    /**
     * 参数按key排序拼成 k=v&k=v，再拼上密钥取MD5
     */
    public static String buildSign(Map<String, String> data, String secret) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(data).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.append(secret).toString());
    }

    public static String getSecret(Context context) {
        return ConfigManager.getInstance(context).getAppKey();
    }
}
