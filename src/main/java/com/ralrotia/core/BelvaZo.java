package com.ralrotia.core;

import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.account.floatview.SqFloatViewManager;

/**
 * 旧版SDK入口：悬浮窗菜单用它判断登录、调起登录，交给 {@link BelvaZoCore}
 */
public class BelvaZo {

    /**
     * 是否已登录(BelvaZoCore 登录成功、登出时设)
     */
    public static boolean isSQLoginSuccess;

    private static BelvaZo instance;

    public static synchronized BelvaZo getInstance() {
        if (instance == null) {
            instance = new BelvaZo();
        }
        return instance;
    }

    /**
     * 切换账号：收起悬浮窗，显示登录界面，新账号的结果交给 listener
     */
    public void showLoginView(SQResultListener listener) {
        SqFloatViewManager.getInstance().hideFloatView();
        BelvaZoCore.getInstance().changeAccount(GameCallbacks.context, listener);
    }
}
