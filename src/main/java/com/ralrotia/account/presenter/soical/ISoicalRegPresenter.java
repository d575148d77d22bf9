package com.ralrotia.account.presenter.soical;

import com.belvazo.common.mvp.IPresenter;

public interface ISoicalRegPresenter extends IPresenter {

	/**
	 * Sets the agreement checkbox to match whether the agreement still has to be shown.
	 */
	void checkUAgree();

	void requestFocus();

	/**
	 * 跳转欢迎页
	 */
	void pagerWelcome();

	/**
	 * 跳转登录页
	 */
	void pagerLogin();

	/**
	 * 获取验证码
	 * @param phone
	 */
	void obtainVerifyCode(final String phone);

	/**
	 * 打开服务条款页
	 */
	void openClausePage();

	/**
	 * 点击协议
	 */
	void clauseClick();

	/**
	 * Sets the agreement state without updating the checkbox.
	 */
	void setClause(boolean isClause);

	/**
	 * 检查验证码重发倒计时
	 */
	void checkTimer();
	/**
	 * 手机号注册
	 * @param phone
	 * @param code
	 */
	void phoneRegister(String phone, String code);

}
