package com.ralrotia.utils;

import android.content.Context;

import com.belvazo.common.util.SqResUtils;

/**
 * 按名字查资源，交给 SqResUtils
 */
public class Util {

    public static int getIdByName(String name, String type, Context context) {
        return SqResUtils.getIdByName(name, type, context);
    }

    public static int getIdByName(String name, String type, String packageName, Context context) {
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
