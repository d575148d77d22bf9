package com.ralrotia.account.view.ui;

import android.content.Context;

import com.ralrotia.account.view.ILoginDialog;
import com.ralrotia.account.view.ui360.RegisterView360;

/**
 * 注册界面(帐号注册、手机注册)，与360界面的注册页相同
 */
public class RegisterView extends RegisterView360 {

    public RegisterView(Context context, ILoginDialog loginDialog) {
        super(context, loginDialog);
    }
}
