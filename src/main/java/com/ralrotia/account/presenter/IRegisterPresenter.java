package com.ralrotia.account.presenter;

import com.belvazo.common.mvp.IPresenter;

/**
 * Presenter for registering either by phone plus SMS verification code or by account name and
 * password. The terms checkbox state is reported through clauseClick.
 */
public interface IRegisterPresenter extends IPresenter {

    /**
     * 通过验证码向手机账户注册
     *
     * @param phone
     * @param verifyCode
     */
    void phoneRegister(String phone, String verifyCode);

    /**
     * 获取手机验证码
     *
     * @param phone
     */
    void getVerifyCode(String phone);

    /**
     * 点击服务条款
     *
     * @param clauseStatus
     */
    void clauseClick(boolean clauseStatus);

    /**
     * 服务条款
     */
    void toClausePage();

    /**
     * 初始化计时器
     */
    void initTimer();

    /**
     * 自动设置账号
     *
     * @param isAuto
     */
    void autoAccount(boolean isAuto);

    /**
     * 使用账号密码注册
     *
     * @param accountName
     * @param password
     */
    void accountRegister(String accountName, String password);
}
