package com.belvazo.common.util;

import android.content.Context;

/**
 * 按名字查资源
 */
public class SqResUtils {

    public static int getIdByName(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return getIdByName(name, "id", context);
    }

    public static int getLayoutId(Context context, String name) {
        return getIdByName(name, "layout", context);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdByName(name, "drawable", context);
    }

    public static String getStringByName(Context context, String name) {
        return context.getString(getIdByName(name, "string", context));
    }
}
