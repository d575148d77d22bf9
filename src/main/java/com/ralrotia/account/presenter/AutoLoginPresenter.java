package com.ralrotia.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.view.IAutoLoginDialog;

import java.util.Map;

/**
 * 自动登录：用缓存的帐号(或手机号)和密码重新登录
 */
public class AutoLoginPresenter extends BaseAutoLoginPresenter {

    public AutoLoginPresenter(Context context, IAutoLoginDialog view) {
        super(context, view);
    }

    @Override
    public void autoLogin() {
        String phone = AccountCache.getPhone(context);
        boolean isPhone = !TextUtils.isEmpty(phone);
        String name = isPhone ? phone : AccountCache.getUsername(context);
        AccountLogic.getInstance(context).accountLogin(name, AccountCache.getPassword(context), isPhone,
                new AccountLogic.AccountListener() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        loginSuccess(map);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        loginFail(code, msg);
                    }
                });
    }
}
