/*
 * View contract for the phone login page: its presenter reads the phone number and drives the
 * password text, password visibility, login button state and login success.
 */
package com.ralrotia.account.view.uisocial;

import com.ralrotia.account.presenter.soical.ISocialLoginPresenter;

import java.util.Map;

public interface ISocialLoginView extends ISoicalView<ISocialLoginPresenter> {

    String getPhone();

    void setPwd(String pwd);

    void setPhone(String phone);

    void togglePwd(boolean isShowPwd);

    void loginEnabel(boolean enable);

    void loginSuccess(Map<String, String> loginInfo);
}
