package com.ralrotia.account.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.mvp.BaseDialog;
import com.belvazo.common.util.SDKError;
import com.ralrotia.account.controller.UIVersionManager;
import com.ralrotia.account.presenter.IOneKeyRegisterPresenter;
import com.ralrotia.account.presenter.OneKeyRegisterPresenter;
import com.ralrotia.account.view.IOneKeyRegisterDialog;

import java.util.Map;

/**
 * 一键注册界面：发短信注册，失败时转到注册界面
 */
public class OneKeyRegisterDialog extends BaseDialog implements IOneKeyRegisterDialog {

    private final ILoginListener mLoginListener;
    private IOneKeyRegisterPresenter mPresenter;
    private CheckBox cbClause;

    public OneKeyRegisterDialog(Context context, ILoginListener listener) {
        super(context);
        mLoginListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdByName("sy37_s_one_key_reg_dialog", "layout"));
        mPresenter = new OneKeyRegisterPresenter(mContext, this);
        cbClause = (CheckBox) findViewById(getIdByName("cb_reg_clause", "id"));
        cbClause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.clauseClick(isChecked);
            }
        });
        findViewById(getIdByName("tv_reg_clause", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.regPhoneClause();
            }
        });
        findViewById(getIdByName("rl_one_key_reg", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.oneKeyRegister();
            }
        });
        findViewById(getIdByName("tv_has_account", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                UIVersionManager.getInstance(mContext).getLoginController().showLoginDialog(mLoginListener);
            }
        });
        mPresenter.initData();
    }

    @Override
    public void onSuccess(Map<String, String> loginResult) {
        dismiss();
        mLoginListener.onSuccess(loginResult);
    }

    /**
     * 一键注册失败：转到注册界面
     */
    @Override
    public void onFailure(int code, String msg) {
        dismiss();
        UIVersionManager.getInstance(mContext).getLoginController().showRegisterDialog(mLoginListener);
    }

    @Override
    public void changeUAgreeCbStatus(boolean isChecked) {
        cbClause.setChecked(isChecked);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mLoginListener.onFailure(SDKError.ACCOUNT_LOGIN_CANCEL.code, SDKError.ACCOUNT_LOGIN_CANCEL.message);
        }
        return super.onKeyDown(keyCode, event);
    }
}
