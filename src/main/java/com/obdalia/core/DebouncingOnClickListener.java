package com.obdalia.core;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：距上次有效点击不足 500ms 的点击忽略
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}
