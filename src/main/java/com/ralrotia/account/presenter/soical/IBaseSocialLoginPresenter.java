/*
 * Contract for presenters that start a third-party login, choosing the platform by type code.
 */
package com.ralrotia.account.presenter.soical;

import com.belvazo.common.mvp.IPresenter;

public interface IBaseSocialLoginPresenter extends IPresenter {

	/** QQ登录 */
	public final static int LOGIN_TYPE_QQ = 0;
	/** 微信登录 */
	public final static int LOGIN_TYPE_WECHAT = 1;

	void socialLogin(int loginType);

}
