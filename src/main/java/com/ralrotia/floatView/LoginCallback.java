package com.ralrotia.floatView;

import android.os.Bundle;

import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.core.GameCallbacks;

/**
 * 悬浮窗切换账号的登录结果交给游戏的切换账号监听(悬浮窗随登录结果重建，见 BelvaZoCore)
 */
public class LoginCallback implements SQResultListener {

    public LoginCallback(CommonFloatMenuLayout layout) {
    }

    @Override
    public void onSuccess(Bundle result) {
        GameCallbacks.changeAccountListener.onSuccess(result);
    }

    @Override
    public void onFailture(int code, String msg) {
        GameCallbacks.changeAccountListener.onFailture(code, msg);
    }
}
