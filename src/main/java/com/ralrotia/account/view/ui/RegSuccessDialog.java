package com.ralrotia.account.view.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvazo.common.mvp.BaseDialog;
import com.ralrotia.account.QrCodeInfo;
import com.ralrotia.account.presenter.RegisterPresenter;
import com.ralrotia.account.view.IRegSuccessDialog;

/**
 * 自动分配的帐号注册成功界面：显示帐号密码，进入游戏
 */
public class RegSuccessDialog extends BaseDialog implements IRegSuccessDialog {

    private final String mAccount;
    private final String mPassword;
    private QrCodeInfo mQrCodeInfo;
    private EnterGameListener mEnterGameListener;

    public RegSuccessDialog(Context context, String account, String password) {
        super(context);
        mAccount = account;
        mPassword = password;
    }

    @Override
    public void setQrCodeMessage(QrCodeInfo qrCodeInfo) {
        mQrCodeInfo = qrCodeInfo;
    }

    @Override
    public void setEnterGameListener(EnterGameListener enterGameListener) {
        mEnterGameListener = enterGameListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdByName(getLayoutName(), "layout"));
        text("auto_regs_title", RegisterPresenter.autoTitle);
        text("auto_regs_msg", RegisterPresenter.autoMsg);
        text("auto_regs_account", "帐号：" + mAccount);
        text("auto_regs_pwd", "密码：" + mPassword);
        boolean hasQr = mQrCodeInfo != null && !TextUtils.isEmpty(mQrCodeInfo.getContent());
        findViewById(getIdByName("ll_qr_container", "id")).setVisibility(hasQr ? View.VISIBLE : View.GONE);
        findViewById(getIdByName("ll_no_qr_container", "id")).setVisibility(hasQr ? View.GONE : View.VISIBLE);
        if (hasQr) {
            text("tv_qr_code_content", mQrCodeInfo.getContent());
        }
        findViewById(getIdByName("auto_regs_gogame", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mEnterGameListener != null) {
                    mEnterGameListener.enterGame();
                }
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mEnterGameListener != null) {
                    mEnterGameListener.cancel();
                }
            }
        });
    }

    /** 布局名 */
    protected String getLayoutName() {
        return "sy37_reg_success";
    }

    private void text(String id, String text) {
        ((TextView) findViewById(getIdByName(id, "id"))).setText(text);
    }
}
