/*
 * Declares the two presenter operations used by the auto-login screen: starting auto-login and
 * toggling its display.
 */
package com.ralrotia.account.presenter;

import com.belvazo.common.mvp.IPresenter;

public interface IAutoLoginPresenter extends IPresenter {

    /**
     * 自动登录
     */

    void autoLogin();

    /**
     * 设置是否显示自动登录
     *
     * @param flag
     */
    void setAutoLoginShow(boolean flag);
}
