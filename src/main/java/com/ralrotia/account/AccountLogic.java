package com.ralrotia.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvazo.common.request.BaseResponseBean;
import com.belvazo.common.request.SdkRequestManager;
import com.belvazo.common.util.LogUtil;
import com.google.gson.Gson;
import com.ralrotia.account.auth.PayAddictionCache;
import com.ralrotia.account.auth.PopConfig;
import com.ralrotia.utils.LoginInfoUtil;
import com.ralrotia.views.SqLoginFailWebViewDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号业务与接口：登录、注册、验证码、一键注册、自动分配帐号。
 * 登录被拒且带页面地址时要弹框，所以保存调用方最近给的界面 Context
 */
public class AccountLogic extends SdkRequestManager {

    static final String URL_LOGIN = "/sdk/login";
    static final String URL_PHONE_LOGIN = "/sdk/phone_login";
    static final String URL_SOCIAL_LOGIN = "/sdk/social_login";
    static final String URL_OAUTH_LOGIN = "/sdk/oauth_login";
    static final String URL_REGISTER = "/sdk/reg";
    static final String URL_PHONE_REGISTER = "/sdk/phone_reg";
    static final String URL_VERIFY_CODE = "/sdk/verify_code";
    static final String URL_AUTO_ACCOUNT = "/sdk/auto_account";
    static final String URL_SMS_REG_RESULT = "/sdk/sms_reg_result";

    public interface AccountListener {
        void onSuccess(Map<String, String> map);

        void onFailure(int code, String msg);
    }

    public interface VerifyCodeListener {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    public interface RegMsgListener {
        void onSuccess(String vsign);

        void onFailure(int code, String errMsg);
    }

    public interface AutoAccountListener {
        void onSuccess(AutoAccountBean bean);

        void onFailure(int code, String msg);
    }

    private static AccountLogic instance;

    private QrCodeInfo qrCodeInfo;
    private PopConfig popConfig = new PopConfig();

    private AccountLogic(Context context) {
        super(context);
    }

    public static synchronized AccountLogic getInstance(Context context) {
        if (instance == null) {
            instance = new AccountLogic(context);
        } else {
            instance.mContext = context;
        }
        return instance;
    }

    public void accountLogin(String uname, String pwd, AccountListener listener) {
        accountLogin(uname, pwd, false, listener);
    }

    /**
     * 帐号或手机号加密码登录
     */
    public void accountLogin(String name, String pwd, boolean isPhone, AccountListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(isPhone ? "phone" : "uname", name);
        params.put("pwd", pwd);
        send(isPhone ? URL_PHONE_LOGIN : URL_LOGIN, params, new LoginCallback(pwd, "sq", listener));
    }

    /**
     * 第三方(qq、weixin)授权后登录
     */
    public void socialLoginRequest(String loginType, Map<String, String> params, AccountListener listener) {
        Map<String, String> extra = new HashMap<String, String>(params);
        extra.put("type", loginType);
        send(URL_SOCIAL_LOGIN, extra, new LoginCallback("", loginType, listener));
    }

    /**
     * 用缓存的第三方登录token重新登录
     */
    public void oauthLogin(AccountListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AccountCache.getToken(mContext));
        params.put("type", AccountCache.getLoginType(mContext));
        send(URL_OAUTH_LOGIN, params, new LoginCallback("", AccountCache.getLoginType(mContext), listener));
    }

    /**
     * 发送手机验证码
     */
    public void getVerifyCode(String phone, final VerifyCodeListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        send(URL_VERIFY_CODE, params, new BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    AccountCache.setVerifyCodeLastTime(mContext, System.currentTimeMillis());
                    listener.onSuccess();
                } else {
                    listener.onFailure(response.getState(), response.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                listener.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * 手机号加验证码注册，密码由服务端生成
     */
    public void phoneRegister(String phone, String code, AccountListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("code", code);
        send(URL_PHONE_REGISTER, params, new LoginCallback("", "sq", listener));
    }

    public void accountRegister(String uname, String pwd, AccountListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uname", uname);
        params.put("pwd", pwd);
        send(URL_REGISTER, params, new LoginCallback(pwd, "sq", listener));
    }

    /**
     * 获取服务端分配的帐号和密码
     */
    public void autoAccount(final AutoAccountListener listener) {
        send(URL_AUTO_ACCOUNT, new HashMap<String, String>(), new BaseRequestCallback() {
            @Override
            public void onSuccess(BaseResponseBean response) {
                if (response.isSuccess()) {
                    listener.onSuccess(new Gson().fromJson(response.getData(), AutoAccountBean.class));
                } else {
                    listener.onFailure(response.getState(), response.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                listener.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * 发送一键注册短信
     */
    public void sendRegMsg(final RegMsgListener listener) {
        new SendMsgHelper(mContext).sendRegMsg(new SendMsgHelper.MsgSendCallback() {
            @Override
            public void sendSuccess(String vSign) {
                listener.onSuccess(vSign);
            }

            @Override
            public void sendFailed(int code) {
                listener.onFailure(code, "发送短信失败");
            }

            @Override
            public void receiveSuccess(String vSign) {
                LogUtil.i("reg msg received: " + vSign);
            }
        });
    }

    /**
     * 查询一键注册结果，state -9 表示服务端还没收到短信
     */
    public void queryMsgRegResult(String vsign, AccountListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vsign", vsign);
        send(URL_SMS_REG_RESULT, params, new LoginCallback("", "sq", listener));
    }

    /**
     * 缓存的帐号：disname(别名或帐号)、password
     */
    public Bundle getCachedAccount() {
        Bundle bundle = new Bundle();
        String alias = AccountCache.getAccountAlias(mContext);
        bundle.putString("disname", TextUtils.isEmpty(alias) ? AccountCache.getUsername(mContext) : alias);
        bundle.putString("password", AccountCache.getPassword(mContext));
        return bundle;
    }

    public QrCodeInfo getQrCodeInfo() {
        return qrCodeInfo;
    }

    /**
     * 上次登录下发的实名认证配置
     */
    public PopConfig getPopConfig() {
        return popConfig;
    }

    /**
     * 登录、注册的结果：成功时缓存帐号并保存到文件，被拒且带页面地址时打开该页面
     */
    private class LoginCallback implements BaseRequestCallback {
        private final String pwd;
        private final String loginType;
        private final AccountListener listener;

        LoginCallback(String pwd, String loginType, AccountListener listener) {
            this.pwd = pwd;
            this.loginType = loginType;
            this.listener = listener;
        }

        @Override
        public void onSuccess(BaseResponseBean response) {
            JSONObject data;
            try {
                data = new JSONObject(TextUtils.isEmpty(response.getData()) ? "{}" : response.getData());
            } catch (Exception e) {
                data = new JSONObject();
            }
            if (!response.isSuccess()) {
                String url = data.optString("url");
                if (!TextUtils.isEmpty(url)) {
                    new SqLoginFailWebViewDialog(mContext, url).show();
                }
                listener.onFailure(response.getState(), response.getMsg());
                return;
            }
            String username = data.optString("username");
            String password = data.optString("pwd", pwd);
            String phone = data.optString("phone");
            String alias = data.optString("alias");
            AccountCache.setUsername(mContext, username);
            AccountCache.setPassword(mContext, password);
            AccountCache.setAccountAlias(mContext, alias);
            AccountCache.setPhone(mContext, phone);
            AccountCache.setLoginType(mContext, loginType);
            AccountCache.setOauthNickName(mContext, data.optString("nickname"));
            AccountCache.setToken(mContext, data.optString("token"));
            AccountCache.setUserid(mContext, data.optString("userid"));
            AccountTools.setAccountToFile(mContext, new UserInfo(username, password, phone, alias));
            if (data.has("pay_addiction")) {
                PayAddictionCache.savePayAddictionConfig(data.optString("pay_addiction"));
            } else {
                PayAddictionCache.clearPayAddictionConfig();
            }
            JSONObject pop = data.optJSONObject("pop");
            popConfig = PopConfig.parseFromJson(pop == null ? new JSONObject() : pop);
            qrCodeInfo = data.has("qr") ? new Gson().fromJson(data.optString("qr"), QrCodeInfo.class) : null;
            try {
                LoginInfoUtil.checkUrlToPopwindow(response.getData(), mContext);
                LoginInfoUtil.checkTimeToPopwindow(response.getData(), mContext);
            } catch (JSONException e) {
                LogUtil.e("login answer, float fields error: " + e);
            }

            Map<String, String> result = new HashMap<String, String>();
            result.put("token", data.optString("token"));
            result.put("userid", data.optString("userid"));
            result.put("username", username);
            listener.onSuccess(result);
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            listener.onFailure(errorCode, errorMsg);
        }
    }
}
