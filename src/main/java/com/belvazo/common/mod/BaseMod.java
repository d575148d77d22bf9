/*
 * Base for mod components that implements IMod and keeps the Context given at construction for
 * subclasses.
 */
package com.belvazo.common.mod;

import android.content.Context;

/**
 * 所有mod组件的基类
 */
public class BaseMod implements IMod {

    protected Context mContext;

    public BaseMod(Context context) {
        mContext = context;
    }
}
