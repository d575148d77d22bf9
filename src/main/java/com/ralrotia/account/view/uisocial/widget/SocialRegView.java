/*
 * Phone registration page of the social login dialog: the user enters a phone number, requests a
 * verification code and registers with both. Inflation and listener wiring happen once, on first
 * attach, and end with the presenter's checkTimer, after which the presenter can update the
 * send-code button through verifyCodeBtnStatus and verifyCodeBtnText. The presenter owns the terms
 * checkbox state: a click only notifies it, and the icon changes when it calls
 * changeUAgreeCbStatus, which also writes the state back through setClause. Other buttons switch
 * to the login or welcome pages or show help, and a successful registration closes the dialog.
 */
package com.ralrotia.account.view.uisocial.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.ralrotia.account.presenter.soical.ISoicalRegPresenter;
import com.ralrotia.account.view.BaseView;
import com.ralrotia.account.view.uisocial.ISocialRegView;
import com.ralrotia.account.view.uisocial.ISoicalLoginDialog;

import java.util.Map;

public class SocialRegView extends BaseView implements ISocialRegView {
    private ISoicalRegPresenter mPresenter;
    private View rootView;
    private TextView send_code;
    private EditText etPhone;
    private EditText etCode;
    private TextView tv_uagree;
    private ImageView iv_uagree;
    private View phone_layout;
    private ISoicalLoginDialog loginDialog;

    public SocialRegView(Context context, ISoicalLoginDialog loginDialog) {
        super(context);
        this.loginDialog = loginDialog;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mPresenter must be set through setPresenter before the first attach, because initView
        // calls it directly.
        initView();
    }

    private void initView() {
        // Inflates once; later attaches reuse the layout and listeners and do not call checkTimer
        // again.
        if (rootView != null) {
            return;
        }
        rootView = LayoutInflater.from(getContext()).inflate(getIdByName("sy37_s_login_view_reg_social", "layout"), null);
        addView(rootView);
        iv_uagree = rootView.findViewById(getIdByName("privacy_check", "id"));
        iv_uagree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only notifies the presenter; the checkbox icon is not changed here.
               mPresenter.clauseClick();
            }
        });
        tv_uagree = rootView.findViewById(getIdByName("privacy_paper", "id"));
        tv_uagree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.openClausePage();
            }
        });

        send_code = rootView.findViewById(getIdByName("send_code", "id"));
        etPhone = rootView.findViewById(getIdByName("et_phone", "id"));
        etCode = rootView.findViewById(getIdByName("et_code", "id"));
        phone_layout = rootView.findViewById(getIdByName("phone_layout", "id"));

        send_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.obtainVerifyCode(etPhone.getText().toString());
            }
        });

        rootView.findViewById(getIdByName("login", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.pagerLogin();
            }
        });

        rootView.findViewById(getIdByName("social_reg", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.pagerWelcome();
            }
        });

        rootView.findViewById(getIdByName("reg", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone and code are sent as raw text, with no trimming or empty check in this
                // view.
                mPresenter.phoneRegister(etPhone.getText().toString(), etCode.getText().toString());
            }
        });

        rootView.findViewById(getIdByName("ic_help", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.helpClick();
            }
        });

        // Each field records its tracking action only when it gains focus.
        etPhone.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.PR_INPUT_PN);
                }
            }
        });
        etCode.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.PR_INPUT_VC);
                }
            }
        });
        // Runs last, after send_code is assigned, so presenter calls to verifyCodeBtnStatus or
        // verifyCodeBtnText can reach the button.
        mPresenter.checkTimer();
    }

    @Override
    public void showLoading() {
        loginDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loginDialog.hideLoading();
    }

    @Override
    public void setPresenter(ISoicalRegPresenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void changeUAgreeCbStatus(boolean readed) {
        setUAgreeCbStatus(readed);
    }

    @Override
    public void verifyCodeBtnStatus(boolean enable) {
        send_code.setEnabled(enable);
        send_code.setClickable(enable);
    }

    @Override
    public void verifyCodeBtnText(String text) {
        send_code.setText(text);
    }

    @Override
    public void phoneRegSuccess(Map<String, String> params) {
        // A successful registration ends the flow by closing the host dialog.
        loginDialog.closeDialog();
    }

    @Override
    public void requestPhoneLayoutFocus() {
        // Gives focus to the phone container and makes it focusable in touch mode.
        phone_layout.requestFocus();
        phone_layout.setFocusableInTouchMode(true);
    }

    private void setUAgreeCbStatus(boolean status) {
        // The checked or unchecked drawable follows the status, and the same value is passed back
        // to the presenter through setClause.
        iv_uagree.setImageResource(getIdByName(status? "sy37_checkbox_checked": "sy37_checkbox_bg", "drawable"));
        mPresenter.setClause(status);
    }
}
