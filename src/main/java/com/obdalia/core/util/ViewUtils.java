package com.obdalia.core.util;

import android.view.View;

/**
 * 必需 View 的查找
 */
public class ViewUtils {

    /**
     * 按 id 名查找并转成 cls；找不到时抛出 IllegalStateException，说明是为 who 找的
     */
    public static <T> T findRequiredViewAsType(View root, String idName, String who, Class<T> cls) {
        View view = IdUtils.findViewByName(idName, root);
        if (view == null) {
            throw new IllegalStateException("Required view '" + idName + "' for " + who + " was not found");
        }
        return cls.cast(view);
    }
}
