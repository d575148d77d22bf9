package com.ralrotia.account.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.ralrotia.account.AccountConfig;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.QrCodeInfo;
import com.ralrotia.account.presenter.AutoLoginPresenter;
import com.ralrotia.account.view.IAutoLoginDialog;
import com.ralrotia.account.view.IRegSuccessDialog;
import com.ralrotia.account.view.ui.AutoLoginDialog;

/**
 * 登录界面控制器：各界面版本显示各自的登录、注册、一键注册、注册成功界面
 */
public abstract class AbstractLoginController {

    protected Context mContext;

    public AbstractLoginController(Context context) {
        mContext = context;
    }

    public abstract void showRegisterDialog(ILoginListener loginListener);

    public abstract void showLoginDialog(ILoginListener loginListener);

    public abstract void showOneKeyRegisterDialog(ILoginListener loginListener);

    public abstract void showRegSuccessDialog(String account, String password, QrCodeInfo qrCodeInfo,
                                              IRegSuccessDialog.EnterGameListener listener);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 登录：有缓存的帐号和密码时自动登录，否则一键注册(配置开启时)或登录界面
     */
    public void login(ILoginListener loginListener) {
        Bundle account = AccountLogic.getInstance(mContext).getCachedAccount();
        String disName = account.getString("disname");
        if (!TextUtils.isEmpty(disName) && !TextUtils.isEmpty(account.getString("password"))) {
            showAutoLoginDialog(disName, loginListener);
        } else if (AccountConfig.oneKeyReg) {
            showOneKeyRegisterDialog(loginListener);
        } else {
            showLoginDialog(loginListener);
        }
    }

    /**
     * 自动登录界面：重新登录缓存的帐号，切换账号时回到登录界面
     */
    protected void showAutoLoginDialog(String account, final ILoginListener loginListener) {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.SHOW_AUTO_LOGIN_VIEW);
        AutoLoginDialog dialog = new AutoLoginDialog(mContext, account, loginListener);
        dialog.setPresenter(new AutoLoginPresenter(mContext, dialog));
        dialog.setChangeAccountListener(new IAutoLoginDialog.IChangeAccountListener() {
            @Override
            public void changeAccount() {
                showLoginDialog(loginListener);
            }
        });
        dialog.show();
    }
}
