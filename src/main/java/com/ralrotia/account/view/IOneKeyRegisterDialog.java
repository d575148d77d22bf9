/*
 * View contract for one-key registration that receives the result or error and mirrors the
 * agreement checkbox.
 */
package com.ralrotia.account.view;

import com.belvazo.common.mvp.IView;

import java.util.Map;

public interface IOneKeyRegisterDialog extends IView {
    void onSuccess(Map<String, String> loginResult);
    void onFailure(int code, String msg);
    void changeUAgreeCbStatus(boolean isChecked);
}
