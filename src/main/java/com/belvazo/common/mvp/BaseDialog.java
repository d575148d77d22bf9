package com.belvazo.common.mvp;

import android.app.Dialog;
import android.content.Context;

import com.belvazo.common.dialog.LoadingDialog;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.msdk.config.ConfigManager;

/**
 * Dialog的基类
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    private LoadingDialog mLoadingDialog;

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

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 闪屏版SDK
     */
    protected boolean isSplashSDK() {
        return ConfigManager.getInstance(mContext).isSplashSDK();
    }

    public void setLoadingMsg(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.setMessage(msg);
        }
    }

    protected void toast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }
}
