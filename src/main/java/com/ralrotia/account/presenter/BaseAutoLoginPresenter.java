package com.ralrotia.account.presenter;

import android.content.Context;

import com.belvazo.common.mvp.BasePresenter;
import com.ralrotia.account.view.IAutoLoginDialog;

import java.util.Map;

/**
 * 自动登录的基类：登录结果交给自动登录界面，切换账号后不再交付
 */
public abstract class BaseAutoLoginPresenter extends BasePresenter<IAutoLoginDialog> implements IAutoLoginPresenter {

    private boolean autoLoginShow = true;

    public BaseAutoLoginPresenter(Context context, IAutoLoginDialog view) {
        super(context, view);
    }

    public void autoLoginFinish(Map<String, String> params) {
        if (mView != null) {
            mView.autoLoginSuccess(params);
        }
    }

    protected void loginSuccess(Map<String, String> params) {
        if (autoLoginShow) {
            autoLoginFinish(params);
        }
    }

    protected void loginFail(int code, String msg) {
        if (autoLoginShow && mView != null) {
            mView.autoLoginFail(code, msg);
        }
    }

    @Override
    public void setAutoLoginShow(boolean flag) {
        autoLoginShow = flag;
    }
}
