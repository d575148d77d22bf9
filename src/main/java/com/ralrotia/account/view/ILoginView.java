/*
 * View contract for a login form that fills credentials, toggles its button, opens registration
 * and receives results.
 */
package com.ralrotia.account.view;

import com.belvazo.common.mvp.ILoadView;

import java.util.Map;

public interface ILoginView extends ILoadView {

    void setDisName(String account);
    void setPassword(String password);
    void enableLoginBtn(boolean enabled);

    void toRegView();

    void loginSuccess(Map<String, String> loginResult);
}
