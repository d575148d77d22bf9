/*
 * View contract for a dialog holding login and registration pages, indexed 0 and 1, with login,
 * registration and help callbacks.
 */
package com.ralrotia.account.view;

import com.belvazo.common.mvp.ILoadView;

import java.util.Map;

public interface ILoginDialog extends ILoadView {

    int VIEW_INDEX_LOGIN = 0;
    int VIEW_INDEX_REG = 1;

    void toLogin();
    void toReg();

    void loginSuccess(Map<String, String> userInfo);
    void phoneRegSuccess(Map<String, String> userInfo);
    void accountRegSuccess(Map<String, String> userInfo);

    void helpClick();
}
