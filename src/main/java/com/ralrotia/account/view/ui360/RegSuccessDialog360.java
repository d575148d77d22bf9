package com.ralrotia.account.view.ui360;

import android.content.Context;

import com.ralrotia.account.view.ui.RegSuccessDialog;

/**
 * 360 渠道的注册成功界面: 与 RegSuccessDialog 相同, 用 360 的布局
 */
public class RegSuccessDialog360 extends RegSuccessDialog {

    public RegSuccessDialog360(Context context, String account, String password) {
        super(context, account, password);
    }

    @Override
    protected String getLayoutName() {
        return "sy37_reg_success_360";
    }
}
