/*
 * Welcome page contract: social login plus moves to the register or login page.
 */
package com.ralrotia.account.presenter.soical;

public interface ISoicalWelcomePresenter extends IBaseSocialLoginPresenter {

	void pagerReg();

	/**
	 * 跳转登录页
	 */
	void pagerLogin();

}
