package com.ralrotia.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belvazo.common.dialog.BaseWebDialog;
import com.belvazo.common.eventbus.MActiveEvent;
import com.belvazo.common.mod.BaseMod;
import com.belvazo.common.mod.account.IAccountChangeListener;
import com.belvazo.common.mod.account.IAccountMod;
import com.belvazo.common.mod.account.IBackToGameLoginListener;
import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.mod.account.IScreenshotListener;
import com.belvazo.common.notice.SQNoticeDialog;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.msdk.config.ConfigManager;
import com.belvazo.msdk.utils.NoticeUtils;
import com.ralrotia.account.auth.PayAddictionCache;
import com.ralrotia.account.auth.PopConfig;
import com.ralrotia.account.controller.UIVersionManager;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.view.DoubtGuideDialog;
import com.ralrotia.core.GameCallbacks;
import com.sq.eventbus.annotation.Subscribe;
import com.sq.eventbus.core.EventBus;

import org.json.JSONObject;

import java.util.Map;

/**
 * 账号模块：登录、切换账号、登出，界面由 UIVersionManager 选定的控制器显示
 */
public class AccountModImpl extends BaseMod implements IAccountMod {

    /** SQ帐号是否已登录 */
    public static boolean isSQLoginSuccess = false;

    private IAccountChangeListener mAccountChangeListener;
    private IBackToGameLoginListener mBackToGameLoginListener;

    public AccountModImpl(Context context) {
        super(context);
        String baseUrl = ConfigManager.getInstance(context).getBaseUrl();
        UrlConstant.FORGET_PWD = baseUrl + "/page/forget_pwd";
        UrlConstant.USER_AGREE = baseUrl + "/page/agreement";
        // 登录界面弹在游戏的Activity上
        UIVersionManager.getInstance(context);
        EventBus.getDefault().register(this);
    }

    /**
     * 帮助界面
     */
    public static void showDoubtView(Context context) {
        new DoubtGuideDialog(context).show();
    }

    /**
     * 初始化下发的账号配置：界面版本、跑马灯与帮助、一键注册短信、用户协议
     */
    @Subscribe
    public void onMActiveEvent(MActiveEvent event) {
        String data = event.getData();
        LogUtil.i("AccountModImpl, on mActive event: " + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            UIVersionManager.getInstance(mContext).setUiVersion(object.optInt("ui", UIVersionManager.UI_ORIGIN));
            AccountConfig.packageName = object.optString("packageName");
            AccountConfig.downinfo_url = object.optString("downinfo_url");
            AccountConfig.tips_downinfo = object.optString("tips_downinfo");
            AccountConfig.doubtGuideCopyContent = object.optString("doubtGuideCopyContent");
            AccountConfig.doubtGuideContent = object.optString("doubtGuideContent");
            AccountConfig.oneKeyReg = object.optInt("onekey") == 1;
            if (object.has("sms")) {
                SendMsgHelper.parseConfig(object.getString("sms"));
            }
            UAgreeManager.getInstance(mContext).setVersion(object.optString("uagree"));
        } catch (Exception e) {
            LogUtil.e("account module, parse data error: " + e);
        }
    }

    @Override
    public void showLoginView(ILoginListener listener) {
        UIVersionManager.getInstance(mContext).getLoginController().showLoginDialog(loginResult(listener));
    }

    /**
     * 悬浮窗切换账号：登录成功后通过账号变化监听告诉游戏
     *
     * @param autoLogin 是否先自动登录缓存的帐号
     */
    @Override
    public void webEnLogin(boolean autoLogin) {
        ILoginListener listener = loginResult(new ILoginListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                if (mAccountChangeListener != null) {
                    mAccountChangeListener.accountChanged(map);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.i("web login fail: " + code + " " + message);
            }
        });
        if (autoLogin) {
            UIVersionManager.getInstance(mContext).getLoginController().login(listener);
        } else {
            UIVersionManager.getInstance(mContext).getLoginController().showLoginDialog(listener);
        }
    }

    @Override
    public void modifyPassword() {
        LogUtil.i("modifyPassword: 原始界面没有修改密码页");
    }

    @Override
    public void login(ILoginListener listener) {
        UIVersionManager.getInstance(mContext).getLoginController().login(loginResult(listener));
    }

    @Override
    public void changeAccount(ILoginListener listener) {
        UIVersionManager.getInstance(mContext).getLoginController().showLoginDialog(loginResult(listener));
    }

    @Override
    public void logout() {
        isSQLoginSuccess = false;
        AccountCache.setToken(mContext, "");
        AccountCache.setUserid(mContext, "");
        PayAddictionCache.clearPayAddictionConfig();
    }

    @Override
    public void saveAccount(String account, String password) {
        AccountTools.setAccountToFile(mContext, new UserInfo(account, password, "", ""));
    }

    @Override
    public String getUid() {
        return AccountCache.getUserid(mContext);
    }

    @Override
    public String getUname() {
        return AccountCache.getUsername(mContext);
    }

    @Override
    public String getToken() {
        return AccountCache.getToken(mContext);
    }

    @Override
    public void setAccountChangeListener(IAccountChangeListener listener) {
        mAccountChangeListener = listener;
    }

    @Override
    public void setBackToGameLoginListener(IBackToGameLoginListener l) {
        mBackToGameLoginListener = l;
    }

    @Override
    public void setScreenshotListener(IScreenshotListener l) {
        GameCallbacks.screenshotListener = l;
    }

    /**
     * 登录成功：记下已登录，需要时打开实名认证页，显示公告，公告关闭后把结果交给游戏
     */
    private ILoginListener loginResult(final ILoginListener listener) {
        return new ILoginListener() {
            @Override
            public void onSuccess(final Map<String, String> map) {
                isSQLoginSuccess = true;
                showRealName(AccountLogic.getInstance(mContext).getPopConfig());
                NoticeUtils.showNotice(mContext, new SQNoticeDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        listener.onSuccess(map);
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        };
    }

    /**
     * 实名认证页，强制实名时不能关闭
     */
    private void showRealName(PopConfig popConfig) {
        if (!popConfig.isShow()) {
            return;
        }
        BaseWebDialog dialog = new BaseWebDialog(mContext);
        dialog.setUrl(popConfig.getUrl());
        dialog.setTitle("实名认证");
        dialog.setCancelable(!popConfig.isFocus());
        dialog.show();
        if (popConfig.isFocus()) {
            dialog.findViewById(SqResUtils.getId(mContext, "iv_close")).setVisibility(View.GONE);
        }
    }
}
