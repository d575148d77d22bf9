package com.belvazo.common.mvp;

import android.app.Dialog;
import android.content.Context;

import com.belvazo.common.util.SqResUtils;

/**
 * Dialog的基类
 */
public class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        this(context, SqResUtils.getIdByName("Dialog", "style", context));
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public int getIdByName(String name, String type) {
        return SqResUtils.getIdByName(name, type, mContext);
    }
}
