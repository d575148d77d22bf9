package com.belvazo.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belvazo.common.eventbus.MActiveEvent;
import com.belvazo.common.eventbus.MOrderEvent;
import com.belvazo.common.eventbus.SActiveEvent;
import com.belvazo.common.mod.ModHelper;
import com.belvazo.common.mod.account.IAccountChangeListener;
import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.mod.order.IPayListener;
import com.belvazo.common.mod.order.Order;
import com.belvazo.common.request.BaseRequestManager;
import com.belvazo.common.request.BaseResponseBean;
import com.belvazo.common.request.SdkRequestManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.MD5Util;
import com.belvazo.common.util.PermissionHelper;
import com.belvazo.common.util.VersionUtil;
import com.belvazo.msdk.api.SQAppConfig;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.config.ConfigManager;
import com.belvazo.msdk.utils.NoticeUtils;
import com.belvazo.sdk.dialog.ConfirmDialog;
import com.belvazo.sdk.track.TrackManager;
import com.ralrotia.account.floatview.SqFloatViewManager;
import com.ralrotia.core.BelvaZo;
import com.ralrotia.core.GameCallbacks;
import com.ralrotia.account.controller.UIVersionManager;
import com.sq.eventbus.core.EventBus;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK门面：游戏通过它调用初始化、登录、切换账号、支付、登出等
 */
public class BelvaZoCore {

    static final String URL_INIT = "/sdk/init";
    static final String URL_ROLE = "/sdk/role";
    static final String URL_STATISTICS = "/sdk/statistics";

    private static BelvaZoCore instance;

    private Context mContext;

    public static synchronized BelvaZoCore getInstance() {
        if (instance == null) {
            instance = new BelvaZoCore();
        }
        return instance;
    }

    /**
     * 核心初始化：保存appKey，初始化统计与各mod，请求初始化配置并分发
     */
    public void init(final Context context, String appKey, final SQResultListener listener) {
        mContext = context;
        GameCallbacks.context = context;
        ConfigManager.getInstance(context).setAppKey(appKey);
        TrackManager.getInstance().init(context, VersionUtil.sdkVersion);
        SQReportCore.getInstance().init(context);
        ModHelper.getAccountMod(context);
        ModHelper.getOrderMod(context);
        new SdkRequestManager(context).send(URL_INIT, new HashMap<String, String>(), new BaseRequestManager.BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean response) {
                if (!response.isSuccess()) {
                    onFailure(response.getState(), response.getMsg());
                    return;
                }
                try {
                    JSONObject data = new JSONObject(response.getData());
                    EventBus.getDefault().post(new MActiveEvent(data.optString("m")));
                    EventBus.getDefault().post(new SActiveEvent(data.optString("s")));
                    EventBus.getDefault().post(new MOrderEvent(data.optString("o")));
                    NoticeUtils.refreshNurl(data.optString("nurl"));
                    SqFloatViewManager.getInstance().parseCustomerConfig(response.getData());
                } catch (Exception e) {
                    onFailure(response.getState(), "init data error: " + e.getMessage());
                    return;
                }
                listener.onSuccess(new Bundle());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LogUtil.e("init fail: " + errorCode + " " + errorMsg);
                listener.onFailture(errorCode, errorMsg);
            }
        });
    }

    /**
     * 悬浮窗切换账号成功之后，返回账号信息
     */
    public void setSwitchAccountListener(final SQResultListener listener) {
        GameCallbacks.changeAccountListener = listener;
        if (mContext == null || ModHelper.getAccountMod(mContext) == null) {
            return;
        }
        ModHelper.getAccountMod(mContext).setAccountChangeListener(new IAccountChangeListener() {
            @Override
            public void accountChanged(Map<String, String> account) {
                BelvaZo.isSQLoginSuccess = true;
                showFloatView();
                listener.onSuccess(toBundle(account));
            }
        });
    }

    public void login(Context context, SQResultListener listener) {
        ModHelper.getAccountMod(context).login(loginListener(listener));
    }

    /**
     * App主动调起切换账号
     */
    public void changeAccount(Context context, SQResultListener listener) {
        ModHelper.getAccountMod(context).changeAccount(loginListener(listener));
    }

    /**
     * 登出：玩家确认后注销账号
     */
    public void logout(final Context context, final SQResultListener listener) {
        new ConfirmDialog(context).setTitle("提示").setMessage("确定要退出当前账号吗？")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModHelper.getAccountMod(context).logout();
                        BelvaZo.isSQLoginSuccess = false;
                        SqFloatViewManager.getInstance().hideFloatView();
                        listener.onSuccess(new Bundle());
                    }
                })
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFailture(0, "取消登出");
                    }
                }).show();
    }

    public void pay(Context context, String doid, String dpt, String dcn, String dsid, String dsname, String dext,
                    String drid, String drname, int drlevel, float dmoney, int dradio, final SQResultListener listener) {
        String moid = MD5Util.Md5(doid + System.currentTimeMillis());
        Order order = new Order(moid, doid, dpt, dcn, dsid, dsname, dext, drid, drname, drlevel, dmoney, dradio);
        ModHelper.getOrderMod(context).pay((Activity) context, order, new IPayListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess(new Bundle());
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailture(code, message);
            }
        });
    }

    /**
     * 上报角色信息
     */
    public void submitRoleInfo(HashMap<String, String> roleInfo) {
        new SdkRequestManager(mContext).send(URL_ROLE, roleInfo, new LogCallback("submitRoleInfo"));
    }

    /**
     * 上报统计数据
     */
    public void submitStatisticsInfo(String key, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", key);
        params.put("value", value);
        new SdkRequestManager(mContext).send(URL_STATISTICS, params, new LogCallback("submitStatisticsInfo"));
    }

    public SQAppConfig getAppConfig() {
        return ConfigManager.getInstance(mContext).getSQAppConfig();
    }

    /**
     * 退出游戏确认框：确认 onSuccess，取消 onFailture
     */
    public void showExitDailog(Context context, final SQResultListener listener) {
        new ConfirmDialog(context).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
                .setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSuccess(new Bundle());
                    }
                })
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onFailture(0, "取消退出");
                    }
                }).show();
    }

    /**
     * 回到游戏界面：已登录且有菜单项时显示悬浮窗
     */
    public void onResume() {
        showFloatView();
    }

    /**
     * 离开游戏界面：收起悬浮窗
     */
    public void onPause() {
        SqFloatViewManager.getInstance().hideFloatView();
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UIVersionManager.getInstance(mContext).getLoginController().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * 申请运行时权限回调
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private ILoginListener loginListener(final SQResultListener listener) {
        return new ILoginListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                BelvaZo.isSQLoginSuccess = true;
                showFloatView();
                listener.onSuccess(toBundle(map));
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailture(code, message);
            }
        };
    }

    /**
     * 悬浮窗按登录结果重建：已登录且登录结果有菜单项时显示在游戏界面上
     */
    private void showFloatView() {
        SqFloatViewManager.getInstance().hideFloatView();
        if (BelvaZo.isSQLoginSuccess && SqFloatViewManager.getInstance().isShowFloat(mContext)) {
            SqFloatViewManager.getInstance().showFloatView((Activity) mContext);
        }
    }

    /**
     * 账号信息转给游戏：token、userid、username，及gid、pid
     */
    private Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        SQAppConfig config = getAppConfig();
        bundle.putString("gid", config.getGameid());
        bundle.putString("pid", config.getPartner());
        return bundle;
    }

    private static class LogCallback implements BaseRequestManager.BaseRequestCallback {
        private final String what;

        LogCallback(String what) {
            this.what = what;
        }

        @Override
        public void onSuccess(BaseResponseBean response) {
            LogUtil.i(what + " -> " + response.getState() + " " + response.getMsg());
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            LogUtil.e(what + " fail: " + errorCode + " " + errorMsg);
        }
    }
}
