package com.ralrotia.account.view.ui360;

import android.content.Context;

import com.belvazo.common.mod.account.ILoginListener;
import com.ralrotia.account.view.ui.OneKeyRegisterDialog;

/**
 * 360 渠道的一键注册界面: 与 OneKeyRegisterDialog 相同, 失败或已有帐号时转到 360 的注册、登录界面
 */
public class OneKeyRegisterDialog360 extends OneKeyRegisterDialog {

    public OneKeyRegisterDialog360(Context context, ILoginListener listener) {
        super(context, listener);
    }
}
