package com.ralrotia.account.presenter;

import com.belvazo.common.mvp.IPresenter;
import com.ralrotia.account.UserInfo;

import java.util.List;

/**
 * Presenter for the username and password login screen, including the saved accounts that can be
 * listed and deleted.
 */
public interface ILoginPresenter extends IPresenter {

    /**
     * 根据用户名和密码登录
     *
     * @param userName
     * @param password
     */
    void login(String userName, String password);

    /**
     * 跳转到忘记密码
     */
    void forgotPassword();

    /**
     * 跳转到下载页面
     */
    void handDownInfo();

    /**
     * 获取用户信息
     * @return
     */
    List<UserInfo> getUserInfo();

    /**
     * 删除用户
     * @param userInfo
     */
    void deleteUser(UserInfo userInfo);
}
