package com.ralrotia.floatView;

import android.app.Activity;
import android.os.Bundle;

import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.account.floatview.SqFloatViewManager;
import com.ralrotia.core.GameCallbacks;

/**
 * 悬浮窗切换账号的登录结果：新账号交给游戏的切换账号监听，按新的登录结果重建悬浮窗
 */
public class LoginCallback implements SQResultListener {

    private final CommonFloatMenuLayout layout;

    public LoginCallback(CommonFloatMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(Bundle result) {
        Activity activity = (Activity) layout.getContext();
        SqFloatViewManager.getInstance().hideFloatView();
        if (SqFloatViewManager.getInstance().isShowFloat(activity)) {
            SqFloatViewManager.getInstance().showFloatView(activity);
        }
        GameCallbacks.changeAccountListener.onSuccess(result);
    }

    @Override
    public void onFailture(int code, String msg) {
        GameCallbacks.changeAccountListener.onFailture(code, msg);
    }
}
