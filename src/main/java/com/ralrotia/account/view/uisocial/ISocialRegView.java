/*
 * View contract for the phone registration page: its presenter drives the agreement checkbox,
 * focus, verify-code button text and state, and reports registration success.
 */
package com.ralrotia.account.view.uisocial;

import com.ralrotia.account.presenter.soical.ISoicalRegPresenter;

import java.util.Map;

public interface ISocialRegView extends ISoicalView<ISoicalRegPresenter> {

    void changeUAgreeCbStatus(boolean isChecked);

    void requestPhoneLayoutFocus();

    void verifyCodeBtnText(String text);

    void verifyCodeBtnStatus(boolean enable);

    void phoneRegSuccess(Map<String, String> loginInfo);
}
