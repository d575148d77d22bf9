package com.ralrotia.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.ralrotia.utils.Util;

/**
 * 显示游戏的截图(布局 sy37_show_screenshot_dialog)
 */
public class ScreenshotDialog extends Dialog {

    private final Bitmap bitmap;

    public ScreenshotDialog(Context context, Bitmap bitmap) {
        super(context, Util.getIdByName("Dialog", "style", context));
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Util.getIdByName("sy37_show_screenshot_dialog", "layout", getContext()));
        ((ImageView) findViewById(Util.getIdByName("iv_screenshot", "id", getContext()))).setImageBitmap(bitmap);
    }
}
