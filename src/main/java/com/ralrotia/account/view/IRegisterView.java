/*
 * View contract for registration by phone or account that reports the current type, switches
 * forms, receives results, drives the verification-code button and can prefill an account and
 * password.
 */
package com.ralrotia.account.view;

import com.belvazo.common.mvp.ILoadView;

import java.util.Map;

public interface IRegisterView extends ILoadView {
    int currentRegType();
    void phoneRegSuccess(Map<String, String> loginResult);
    void accountRegSuccess(Map<String, String> registerArgs);
    void changeUAgreeCbStatus(boolean isChecked);
    void showPhoneRegister();
    void showAccountRegister();

    void verifyCodeBtnText(String text);
    void verifyCodeBtnStatus(boolean enabled);
    void setAutoAccount(String account, String pwd);
}
