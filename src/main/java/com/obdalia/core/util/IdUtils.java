package com.obdalia.core.util;

import android.content.Context;
import android.view.View;

/**
 * 按 id 名查找 View
 */
public class IdUtils {

    public static View findViewByName(String idName, View root) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
