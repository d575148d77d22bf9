// Stand-in for the outside library com.sq.sdk.tool.util, which can't be had here: installed-app check.
package com.sq.sdk.tool.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用工具
 */
public class SqAppUtils {

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
