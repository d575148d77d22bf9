package com.ralrotia.account.uagree;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralrotia.account.UrlConstant;

/**
 * 用户协议：初始化下发协议版本，注册前(opera 2)和每个帐号登录前(opera 1)未同意该版本时显示协议。
 * 协议框弹在游戏界面上，所以保存调用方最近给的界面 Context
 */
public class UAgreeManager {

    private static UAgreeManager instance;

    private Context mContext;
    private String version = "";

    public interface UAgreeListener {
        void callback(boolean agree);
    }

    private UAgreeManager(Context context) {
        mContext = context;
    }

    public static synchronized UAgreeManager getInstance(Context context) {
        if (instance == null) {
            instance = new UAgreeManager(context);
        } else {
            instance.mContext = context;
        }
        return instance;
    }

    /**
     * 初始化下发的协议版本，空表示不需要同意协议
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public boolean needShow(int opera) {
        return needShow(opera, "");
    }

    public boolean needShow(int opera, String account) {
        return !TextUtils.isEmpty(version) && !version.equals(sp().getString(key(opera, account), ""));
    }

    public void showUAgree(int opera, UAgreeListener listener) {
        showUAgree(opera, "", listener);
    }

    public void showUAgree(final int opera, final String account, final UAgreeListener listener) {
        UAgreeDialog dialog = new UAgreeDialog(mContext, new UAgreeDialog.OnCloseListener() {
            @Override
            public void onClose(boolean agree) {
                if (agree) {
                    sp().edit().putString(key(opera, account), version).apply();
                }
                if (listener != null) {
                    listener.callback(agree);
                }
            }
        });
        dialog.setUrl(UrlConstant.USER_AGREE);
        dialog.setTitle("服务条款");
        dialog.show();
    }

    private SharedPreferences sp() {
        return mContext.getSharedPreferences("sq_uagree", Context.MODE_PRIVATE);
    }

    private static String key(int opera, String account) {
        return "agree_" + opera + "_" + account;
    }
}
