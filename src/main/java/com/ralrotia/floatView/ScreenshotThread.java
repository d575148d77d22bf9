package com.ralrotia.floatView;

import android.os.Message;

import com.ralrotia.core.GameCallbacks;

/**
 * 子线程里向游戏要截图，交给菜单的 screenshotHandler 在主线程显示
 */
public class ScreenshotThread extends Thread {

    private final CommonFloatMenuLayout layout;

    public ScreenshotThread(CommonFloatMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        Message msg = Message.obtain();
        msg.obj = GameCallbacks.screenshotListener.createScreenshot();
        layout.screenshotHandler.sendMessage(msg);
    }
}
