package com.belvazo.common.mod;

import android.app.Activity;
import android.content.Context;

import com.belvazo.common.mod.account.IAccountMod;
import com.belvazo.common.mod.order.IOrderMod;
import com.belvazo.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * mod组件管理：每个mod接口一个实现，首次使用时按类名创建
 */
public class ModManager {

    private static ModManager instance;

    private static final Map<Class<?>, String> IMPLS = new HashMap<Class<?>, String>();

    static {
        IMPLS.put(IAccountMod.class, "com.ralrotia.account.AccountModImpl");
        IMPLS.put(IOrderMod.class, "com.ralrotia.order.OrderModImpl");
    }

    private Context mContext;
    private final Map<Class<?>, IMod> mods = new HashMap<Class<?>, IMod>();

    private ModManager(Context context) {
        mContext = context;
    }

    public static synchronized ModManager getInstance(Context context) {
        if (instance == null) {
            instance = new ModManager(context);
        } else if (context instanceof Activity) {
            // 游戏界面重建后，已创建的mod也用新的Activity
            instance.mContext = context;
            for (IMod mod : instance.mods.values()) {
                ((BaseMod) mod).mContext = context;
            }
        }
        return instance;
    }

    public synchronized IMod getMod(Class<?> modClass) {
        IMod mod = mods.get(modClass);
        if (mod == null && IMPLS.containsKey(modClass)) {
            try {
                mod = (IMod) Class.forName(IMPLS.get(modClass)).getConstructor(Context.class).newInstance(mContext);
                mods.put(modClass, mod);
            } catch (Exception e) {
                LogUtil.e("create mod " + modClass.getSimpleName() + " error: " + e);
            }
        }
        return mod;
    }
}
