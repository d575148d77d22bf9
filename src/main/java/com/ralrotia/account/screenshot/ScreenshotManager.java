package com.ralrotia.account.screenshot;

import android.content.Context;

import com.belvazo.msdk.config.ConfigManager;
import com.ralrotia.core.GameCallbacks;
import com.ralrotia.utils.ViewController;
import com.ralrotia.views.ScreenshotDialog;

/**
 * 悬浮窗的截图：向游戏要截图(IAccountMod.setScreenshotListener 设的监听)并显示
 */
public class ScreenshotManager {

    private static ScreenshotManager instance;

    private final Context mContext;

    private ScreenshotManager(Context context) {
        mContext = context;
    }

    public static synchronized ScreenshotManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenshotManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 是否开启截图功能(应用配置 screenshot)
     */
    public boolean isOpenScreenShot() {
        return ConfigManager.getInstance(mContext).isOpenScreenShot();
    }

    public void screenShot() {
        if (GameCallbacks.screenshotListener == null) {
            ViewController.showToast(mContext, "游戏未接入截图功能！");
            return;
        }
        new ScreenshotDialog(GameCallbacks.context, GameCallbacks.screenshotListener.createScreenshot()).show();
    }
}
