/*
 * Drives third-party login through the social SDK. socialLoginAuthorize asks the platform for
 * authorization. On success, doSocialLogin turns the returned bundle into request parameters and a
 * login type string, passes them to AccountLogic, and relays the result to the caller's listener.
 * A cancel or failure from the platform reaches that listener with a separate SDK error code each.
 * processSocialUAgree is a separate gate that decides whether a user-agreement prompt must be
 * shown for an account before the caller's work continues. The other helpers map between integer
 * login types, PlatformType values and login type strings.
 */
package com.ralrotia.account.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.social.sdk.SocialApi;
import com.social.sdk.common.listener.OnAuthListener;
import com.social.sdk.platform.PlatformType;
import com.belvazo.common.util.SDKError;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.presenter.soical.IBaseSocialLoginPresenter;
import com.ralrotia.account.uagree.UAgreeManager;

import java.util.HashMap;
import java.util.Map;

public class SocialAccountUtil {

    /**
     * Every key is always present in the result: a missing or empty openid, access_token or code
     * becomes an empty string, and s_token and refresh_token are always empty.
     */
    public static HashMap<String, String> buildSocialLoginParams(Bundle bundle) {
        HashMap<String, String> params = new HashMap<String, String>();
        String openid = bundle.getString("openid");
        params.put("openid", TextUtils.isEmpty(openid) ? "" : openid);

        String accessToken = bundle.getString("access_token");
        params.put("access_token", TextUtils.isEmpty(accessToken) ? "" : accessToken);

        String code = bundle.getString("code");
        params.put("code", TextUtils.isEmpty(code) ? "" : bundle.getString("code"));

        params.put("s_token", "");
        params.put("refresh_token", "");

        return params;
    }

    /**
     * Any type other than the QQ constant, including unknown values, yields WECHAT, because that
     * is the starting value.
     */
    public static PlatformType parsePlatformType(int type) {
        PlatformType platformType = PlatformType.WECHAT;
        switch (type) {
            case IBaseSocialLoginPresenter.LOGIN_TYPE_QQ:
                platformType = PlatformType.QQ;
                break;

            case IBaseSocialLoginPresenter.LOGIN_TYPE_WECHAT:
                platformType = PlatformType.WECHAT;
                break;

            default:
                break;
        }

        return platformType;
    }

    /**
     * Platforms other than QQ and WECHAT map to an empty string.
     */
    public static  String parseLoginType(PlatformType platformType) {
        String loginType = "";
        switch (platformType) {
            case QQ:
                loginType = "qq";
                break;

            case WECHAT:
                loginType = "weixin";
                break;

            default:
                break;
        }

        return loginType;
    }

    /**
     * Only onSuccess goes on to the server login. The listener may be null, in which case every
     * outcome is dropped.
     */
    public static void socialLoginAuthorize(final Activity activity, final PlatformType platform,
                                                 final AccountLogic.AccountListener listener) {
        SocialApi.getInstance().authorize(activity, platform, new OnAuthListener() {
            @Override
            public void onSuccess(PlatformType type, Bundle bundle) {
                //获取授权成功的用户token和openId
                doSocialLogin(activity, platform, bundle, listener);
            }

            @Override
            public void onCancel(PlatformType type) {
                //取消第三方登录
                if(listener != null) {
                    listener.onFailure(SDKError.ACCOUNT_LOGIN_CANCEL.code, "取消登录");
                }
            }

            @Override
            public void onFailure(PlatformType type, String errMsg) {
                //授权失败回调
                if(listener != null) {
                    listener.onFailure(SDKError.ACCOUNT_LOGIN_ERROR.code, errMsg);
                }
            }
        });
    }

    /**
     * Wraps the caller's listener so a null listener is tolerated; the result map, error code and
     * message from socialLoginRequest pass through unchanged.
     */
    private static void doSocialLogin(Context context, PlatformType platformType,
                                      Bundle bundle, final AccountLogic.AccountListener listener) {
        String loginType = parseLoginType(platformType);
        HashMap<String, String> params = buildSocialLoginParams(bundle);
        AccountLogic.getInstance(context).socialLoginRequest(loginType, params,
                new AccountLogic.AccountListener() {
                    @Override
                    public void onSuccess(Map<String, String> resultMap) {
                        if(listener != null) {
                            listener.onSuccess(resultMap);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(listener != null) {
                            listener.onFailure(code, msg);
                        }
                    }
                });
    }

    /**
     * uagreeStatus reports the user's choice only when the prompt was shown, while proceed is the
     * signal to continue.
     */
    public interface OnUAgreeProcessListener {

        void uagreeStatus(boolean uagree);

        void proceed();
    }

    /**
     * An empty or null account skips the agreement check and proceeds at once. Otherwise, if
     * UAgreeManager says the prompt is needed for this account, proceed runs only after the user
     * agrees; a refusal is reported through uagreeStatus(false) and nothing else follows. When no
     * prompt is needed, proceed runs directly.
     */
    public static void processSocialUAgree(Context context, String account,
                                            final OnUAgreeProcessListener uAgreeProcessListener) {
        if(TextUtils.isEmpty(account)) {
            if(uAgreeProcessListener != null) {
                uAgreeProcessListener.proceed();
            }

            return;
        }

        if(UAgreeManager.getInstance(context).needShow(1, account)) {
            UAgreeManager.getInstance(context).showUAgree(1, account,
                    new UAgreeManager.UAgreeListener() {
                        @Override
                        public void callback(boolean isAgree) {
                            if (uAgreeProcessListener != null) {
                                uAgreeProcessListener.uagreeStatus(isAgree);
                            }

                            if(isAgree) {
                                if (uAgreeProcessListener != null) {
                                    uAgreeProcessListener.proceed();
                                }
                            }
                        }
                    });
        } else {
            if (uAgreeProcessListener != null) {
                uAgreeProcessListener.proceed();
            }
        }
    }

    /**
     * Gives the same string as parsePlatformType followed by parseLoginType(PlatformType) for the
     * two known types, but an unknown type gives an empty string here rather than falling back to
     * "weixin".
     */
    public static String parseLoginType(int type) {
        String loginType = "";
        switch (type) {
            case IBaseSocialLoginPresenter.LOGIN_TYPE_QQ:
                loginType = "qq";
                break;

            case IBaseSocialLoginPresenter.LOGIN_TYPE_WECHAT:
                loginType = "weixin";
                break;

            default:
                break;
        }

        return loginType;
    }
}
