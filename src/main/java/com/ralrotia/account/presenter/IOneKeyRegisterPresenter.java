/*
 * Declares the presenter operations of the one-key register dialog: terms checkbox state,
 * registering, and opening the terms.
 */
package com.ralrotia.account.presenter;

import com.belvazo.common.mvp.IPresenter;

public interface IOneKeyRegisterPresenter extends IPresenter {
    /**
     * 服务条款是否点击
     *
     * @param clauseStatus
     */
    void clauseClick(boolean clauseStatus);

    /**
     * 一键注册
     */
    void oneKeyRegister();

    // 注册协议
    void regPhoneClause();
}
