package com.ralrotia.account.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.mvp.BaseDialog;
import com.ralrotia.account.presenter.IAutoLoginPresenter;
import com.ralrotia.account.view.IAutoLoginDialog;

import java.util.Map;

/**
 * 自动登录界面：显示帐号，稍后自动登录，可切换账号
 */
public class AutoLoginDialog extends BaseDialog implements IAutoLoginDialog {

    private static final long AUTO_LOGIN_DELAY = 2000;

    private final String mAccount;
    private final ILoginListener mLoginListener;
    private IAutoLoginPresenter mPresenter;
    private IChangeAccountListener mChangeAccountListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable autoLogin = new Runnable() {
        @Override
        public void run() {
            mPresenter.autoLogin();
        }
    };

    public AutoLoginDialog(Context context, String account, ILoginListener listener) {
        super(context);
        mAccount = account;
        mLoginListener = listener;
    }

    public void setPresenter(IAutoLoginPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setChangeAccountListener(IChangeAccountListener changeAccountListener) {
        mChangeAccountListener = changeAccountListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdByName("sy37_account_change", "layout"));
        setCancelable(false);
        ((TextView) findViewById(getIdByName("tv_account", "id"))).setText(mAccount);
        findViewById(getIdByName("btn_changeAccount", "id")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeAccount();
            }
        });
        mHandler.postDelayed(autoLogin, AUTO_LOGIN_DELAY);
    }

    private void changeAccount() {
        mHandler.removeCallbacks(autoLogin);
        mPresenter.setAutoLoginShow(false);
        dismiss();
        if (mChangeAccountListener != null) {
            mChangeAccountListener.changeAccount();
        }
    }

    @Override
    public void autoLoginSuccess(Map<String, String> loginResult) {
        dismiss();
        mLoginListener.onSuccess(loginResult);
    }

    /**
     * 自动登录失败：提示后回到登录界面
     */
    @Override
    public void autoLoginFail(int code, String msg) {
        toast(msg);
        changeAccount();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }
}
