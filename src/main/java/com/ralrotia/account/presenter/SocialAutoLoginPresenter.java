/*
 * Completes a social auto-login: autoLogin asks AccountLogic for an oauthLogin and passes the
 * outcome to loginSuccess or loginFail, which are not defined in this class. autoLoginFinish then
 * runs the user-agreement step for the returned userid through SocialAccountUtil. Declining sends
 * the user back to login through the injected OnBackToLoginListener and closes the dialog, while
 * proceeding records the login-success tracking event and tells the dialog the login succeeded.
 */
package com.ralrotia.account.presenter;

import android.content.Context;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.util.SocialAccountUtil;
import com.ralrotia.account.view.IAutoLoginDialog;

import java.util.Map;

public class SocialAutoLoginPresenter extends BaseAutoLoginPresenter {

    private static final String TAG = "SocialAutoLoginPresente";

    private OnBackToLoginListener backToLoginListener;

    /**
     * Supplied by the creator to reopen the login screen; it may be null, in which case a decline
     * only closes the dialog.
     */
    public interface OnBackToLoginListener{
        void backToLogin();
    }

    public SocialAutoLoginPresenter(Context context, IAutoLoginDialog view, OnBackToLoginListener backToLoginListener) {
        super(context, view);
        this.backToLoginListener = backToLoginListener;
    }

    @Override
    public void autoLogin() {
        AccountLogic.getInstance(context).oauthLogin(new AccountLogic.AccountListener() {
            @Override
            public void onSuccess(Map<String, String> params) {
                loginSuccess(params);
            }

            @Override
            public void onFailure(int code, String msg) {
                loginFail(code,msg);
            }

        });
    }

    @Override
    public void autoLoginFinish(final Map<String, String> params) {
        // Map.get gives null when the response has no userid key, and that null is passed on as
        // is.
        String userid = params.get("userid");
        SocialAccountUtil.processSocialUAgree(context, userid, new SocialAccountUtil.OnUAgreeProcessListener() {
            @Override
            public void uagreeStatus(boolean status) {
                // Only a decline is handled here; acceptance is left to proceed.
                if (!status) {
                    //判断是否保持弹框以及返回登录界面
                    LogUtil.i("未同意用户协议，重新弹登录框");
                    // The login screen is requested before the dialog is closed.
                    if (backToLoginListener != null) {
                        backToLoginListener.backToLogin();
                    }
                    if (mView != null) {
                        mView.closeDialog();
                    }
                }
            }

            @Override
            public void proceed() {
                // Tracking runs even if the view has been detached; only the view call is guarded.
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.SUCCESS_OF_SQ_LOGIN);
                if (mView != null) {
                    mView.autoLoginSuccess(params);
                }
            }
        });
    }
}
