package com.ralrotia.account.presenter.soical;

import com.ralrotia.account.UserInfo;

import java.util.List;

/**
 * Presenter for the phone and password login page, which also offers social login through the
 * inherited socialLogin.
 */
public interface ISocialLoginPresenter extends IBaseSocialLoginPresenter {

	/**
	 * 注册按钮点击事件
	 */
	void pagerReg();

	/**
	 * 帮助按钮点击方法
	 */
	void helpClick();

	/**
	 * 忘记密码
	 */
	void forgotPassword();

	/**
	 * 登录
	 * @param phone
	 * @param pwd
	 */
	void login(String phone, String pwd);

	/**
	 * 手游推荐点击打开下载手游页面
	 */
	void handDownInfo();

	/**
	 * 返回缓存中的用户列表信息
	 * 
	 */
	List<UserInfo> getUserInfo();

	/**
	 * 查看密码
	 * 
	 */
	void togglePwd();

	void deleteUser(UserInfo uInfo);
}
