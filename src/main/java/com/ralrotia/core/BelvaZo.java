package com.ralrotia.core;

import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.SQResultListener;

/**
 * 旧版SDK入口：悬浮窗菜单用它判断登录、调起登录，交给 {@link BelvaZoCore}
 */
public class BelvaZo {

    /**
     * 是否已登录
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
     * 切换账号：显示登录界面，新账号的结果交给 listener
     */
    public void showLoginView(SQResultListener listener) {
        BelvaZoCore.getInstance().changeAccount(GameCallbacks.context, listener);
    }
}
