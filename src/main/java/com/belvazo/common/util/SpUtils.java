package com.belvazo.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的SharedPreferences
 */
public class SpUtils {

    private static SpUtils instance;
    private SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("sq_sdk_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils get(Context context) {
        if (instance == null) {
            instance = new SpUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }
}
