/*
 * Static shortcuts that fetch a mod from the ModManager singleton by its interface class and cast
 * it to that interface, so callers need not cast themselves.
 */
package com.belvazo.common.mod;

import android.content.Context;

import com.belvazo.common.mod.account.IAccountMod;
import com.belvazo.common.mod.order.IOrderMod;

public class ModHelper {
    /**
     * 返回账号管理器
     *
     * @param context 上下文
     */
    public static IAccountMod getAccountMod(Context context) {
        return (IAccountMod) ModManager.getInstance(context).getMod(IAccountMod.class);
    }

    public static IOrderMod getOrderMod(Context context) {
        return (IOrderMod) ModManager.getInstance(context).getMod(IOrderMod.class);
    }
}
