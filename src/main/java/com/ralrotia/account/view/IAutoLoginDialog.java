/*
 * View contract for an automatic-login dialog that receives login success or failure, can be
 * closed, and notifies a listener on account change.
 */
package com.ralrotia.account.view;

import com.belvazo.common.mvp.IView;

import java.util.Map;

public interface IAutoLoginDialog extends IView {
    interface IChangeAccountListener {

        void changeAccount();
    }
    void autoLoginSuccess(Map<String, String> loginResult);
    void autoLoginFail(int code, String msg);
    void setChangeAccountListener(IChangeAccountListener changeAccountListener);

    void closeDialog();
}
