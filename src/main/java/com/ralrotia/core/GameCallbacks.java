package com.ralrotia.core;

import android.content.Context;

import com.belvazo.common.mod.account.IScreenshotListener;
import com.belvazo.msdk.api.SQResultListener;

/**
 * 游戏交给SDK的监听与游戏界面：悬浮窗菜单从这里取
 */
public class GameCallbacks {

    /**
     * 悬浮窗切换账号成功后，把新账号交给游戏(BelvaZoCore.setSwitchAccountListener)
     */
    public static SQResultListener changeAccountListener;

    /**
     * 游戏的截图(IAccountMod.setScreenshotListener)
     */
    public static IScreenshotListener screenshotListener;

    /**
     * 游戏界面(BelvaZoCore.init 传入的)
     */
    public static Context context;
}
