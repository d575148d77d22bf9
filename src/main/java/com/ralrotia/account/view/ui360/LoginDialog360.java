package com.ralrotia.account.view.ui360;

import android.content.Context;
import android.view.View;

import com.belvazo.common.mod.account.ILoginListener;
import com.ralrotia.account.view.ui.LoginDialog;
import com.ralrotia.account.view.ui.LoginView;

/**
 * 360 渠道登录Dialog: 与 LoginDialog 相同, 换成 360 的布局、登录页和注册页 RegisterView360
 */
public class LoginDialog360 extends LoginDialog {

    public LoginDialog360(Context context, ILoginListener listener, int type) {
        super(context, listener, type);
    }

    @Override
    protected String getLayoutName() {
        return "sy37_s_login_dialog_360";
    }

    @Override
    protected View createLoginView() {
        return new LoginView(getContext(), this) {
            @Override
            protected String getLayoutName() {
                return "sy37_s_login_view_360";
            }
        };
    }

    @Override
    protected RegisterView360 createRegisterView() {
        return new RegisterView360(getContext(), this);
    }
}
