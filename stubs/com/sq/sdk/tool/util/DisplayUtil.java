// Stand-in for the outside library com.sq.sdk.tool.util, which can't be had here: dp conversion and dialog sizing.
package com.sq.sdk.tool.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.HashMap;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕减去左、上、右、下边距（dp）后的宽高，键 "width"、"height"（Integer，像素）
     */
    public static HashMap<String, Object> getViewLength(Context context, int left, int top, int right, int bottom, String tag) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels - dip2px(context, left + right);
        int height = metrics.heightPixels - dip2px(context, top + bottom);
        Log.d("DisplayUtil", tag + " view length " + width + "x" + height);
        HashMap<String, Object> length = new HashMap<String, Object>();
        length.put("width", width);
        length.put("height", height);
        return length;
    }
}
