/*
 * Stand-in for the QQ/WeChat sign-in library com.social.sdk, which can't be had here. It plays the
 * signed-in QQ or WeChat app: authorize answers with an openid for that platform and this device, a
 * fresh access_token and a one-time code. As the apps do, QQ returns to the asking activity's
 * onActivityResult and WeChat opens the app's wxapi.WXEntryActivity, which hands its intent back here.
 * SocialApi.answer (a test's, or -Dstandin.social=cancel|fail) makes the user cancel or the sign-in fail.
 */
package com.social.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.social.sdk.common.listener.OnAuthListener;
import com.social.sdk.platform.PlatformType;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 社交登录入口
 */
public class SocialApi {

    /** 授权结果回到游戏时的请求码 */
    public static final int REQUEST_AUTH = 11101;

    /** 平台的回答：ok 授权成功，cancel 用户取消，fail 授权失败 */
    public static String answer = System.getProperty("standin.social", "ok");

    private static SocialApi instance;
    private final Context mContext;
    private OnAuthListener mListener;

    private SocialApi(Context context) {
        mContext = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SocialApi(context.getApplicationContext());
        }
    }

    public static SocialApi getInstance() {
        return instance;
    }

    /**
     * 授权登录：跳到平台，平台回到游戏时结果交给 listener
     */
    public void authorize(final Activity activity, final PlatformType type, OnAuthListener listener) {
        mListener = listener;
        final Intent data = new Intent().putExtra("platform", type.name()).putExtra("answer", answer);
        String device = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        data.putExtra("openid", md5(type.name() + "/" + mContext.getPackageName() + "/" + device));
        data.putExtra("access_token", UUID.randomUUID().toString().replace("-", ""));
        data.putExtra("code", UUID.randomUUID().toString().substring(0, 8));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (type == PlatformType.WECHAT) {
                        activity.startActivity(data.setClassName(activity, wxEntry()));
                    } else {
                        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        result.setAccessible(true);
                        result.invoke(activity, REQUEST_AUTH, "cancel".equals(answer) ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * 平台回到游戏：QQ 经 Activity 的 onActivityResult，微信经 WXEntryActivity
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AUTH || mListener == null || data == null) {
            return;
        }
        OnAuthListener listener = mListener;
        mListener = null;
        PlatformType type = PlatformType.valueOf(data.getStringExtra("platform"));
        String answer = data.getStringExtra("answer");
        if (resultCode == Activity.RESULT_CANCELED || "cancel".equals(answer)) {
            listener.onCancel(type);
        } else if ("fail".equals(answer)) {
            listener.onFailure(type, "授权失败");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("openid", data.getStringExtra("openid"));
            bundle.putString("access_token", data.getStringExtra("access_token"));
            bundle.putString("code", data.getStringExtra("code"));
            listener.onSuccess(type, bundle);
        }
    }

    /** 微信打开的是应用里的 wxapi.WXEntryActivity */
    private String wxEntry() throws PackageManager.NameNotFoundException {
        for (ActivityInfo info : mContext.getPackageManager()
                .getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith(".wxapi.WXEntryActivity")) {
                return info.name;
            }
        }
        throw new PackageManager.NameNotFoundException("wxapi.WXEntryActivity");
    }

    private static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
