package com.belvazo.common.mvp;

import android.app.Dialog;
import android.content.Context;

import com.belvazo.common.dialog.LoadingDialog;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.msdk.config.ConfigManager;

/**
 * Dialog的基类
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    private LoadingDialog loadingDialog;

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

    public boolean isSplashSDK() {
        return ConfigManager.getInstance(mContext).isSplashSDK();
    }

    /**
     * 加载中，交给 LoadingDialog
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void setLoadingMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        }
    }
}
