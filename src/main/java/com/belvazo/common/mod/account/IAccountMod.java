/*
 * Contract for the account mod. Login, account switching and the login view report their results
 * through ILoginListener, and getters expose the current uid, name and token. Because it extends
 * IMod, ModHelper.getAccountMod can look up an implementation by this interface class. The setters
 * register callbacks for account changes, for returning to the game login and for supplying a
 * screenshot bitmap.
 */
package com.belvazo.common.mod.account;

import com.belvazo.common.mod.IMod;

/**
 * 账号相关管理器
 */
public interface IAccountMod extends IMod {

    /**
     * 游戏的登陆的界面
     */
    void showLoginView(ILoginListener listener);

    void webEnLogin(boolean b);

    /**
     * 修改密码
     */
    void modifyPassword();


    /**
     * 登录
     */
    void login(ILoginListener listener);

    /**
     * 切换账号
     */
    void changeAccount(ILoginListener listener);

    /**
     * 注销
     */
    void logout();

    /**
     * 保存账号和密码
     */
    void saveAccount(String account, String password);

    /**
     * 获取用户id
     */
    String getUid();

    /**
     * 获取用户名
     */
    String getUname();

    /**
     * 获取用户token
     */
    String getToken();


    /**
     * 设置账号变化监听
     */
    public void setAccountChangeListener(IAccountChangeListener aC);

    /**
     * 回到游戏登录回调
     */
    public void setBackToGameLoginListener(IBackToGameLoginListener l);

    /**
     * 设置截屏监听
     */
    public void setScreenshotListener(IScreenshotListener l);
}
