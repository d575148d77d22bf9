/*
 * Base frame layout for account views, offering resource-id lookup by name and a guard against
 * rapid repeated clicks.
 */
package com.ralrotia.account.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.belvazo.common.util.SqResUtils;

public class BaseView extends FrameLayout {
    private long clickTime = 0;

    public BaseView(Context context) {
        super(context);
    }

    protected int getIdByName(String name, String type) {
        return SqResUtils.getIdByName(name, type, getContext());
    }

    /*
    防止快速点击
     */
    protected synchronized boolean isQuickClick() {
        // Returns true when under 400 ms have passed since the previous call; the time is stored
        // on every call, so steady taps 300 ms apart keep being rejected.
        long time = System.currentTimeMillis();
        if (time - clickTime < 400) {
            clickTime = time;
            return true;
        }

        clickTime = time;
        return false;
    }
}
