/*
 * Drives the welcome page: the register and login buttons switch pages through the base switcher,
 * and the QQ and WeChat buttons start third-party authorization. Each action is tracked first. On
 * authorization success the view and the optional login listener receive the result; on failure
 * only a toast appears.
 */
package com.ralrotia.account.presenter.soical;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.sdk.libs.SqR;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.util.SocialAccountUtil;
import com.ralrotia.account.view.uisocial.ISocialWelcomView;
import com.ralrotia.account.view.uisocial.switcher.IAccountPageSwitcher;

import java.util.Map;

public class SocialWelcomePresenter extends BaseAccountPresenter<ISocialWelcomView> implements ISoicalWelcomePresenter {

	/**
	 * Agreement state checked before social login; it starts true, and nothing in this class
	 * changes it.
	 */
	private boolean isClause = true;

	public SocialWelcomePresenter(Context context, ISocialWelcomView view) {
		super(context, view);
		view.setPresenter(this);
	}

    @Override
    public View getView() {
        return (View) mView;
    }

    @Override
    public void pagerReg() {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.UR_PHONE_REGISTER);
        onSwitch(IAccountPageSwitcher.ACCOUNT_REG_PAGE);
	}

	@Override
	public void socialLogin(final int type) {
		if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_QQ) {
			SqTrackActionManager.getInstance().trackAction(SqTrackAction.UR_QQ_REGISTER);
		} else if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_WECHAT) {
			SqTrackActionManager.getInstance().trackAction(SqTrackAction.UR_WX_REGISTER);
		}

		// When the flag is off, only the tip toast is shown and no authorization starts, though
		// the tracking event has already been recorded.
		if (!this.isClause) {
			ToastUtil.showToast(context, SqResUtils.getStringByName(context, SqR.string.sy37_reg_protocol_tips));
		} else {
			// The cast requires this presenter to be built with an Activity context; otherwise
			// ClassCastException is thrown.
			SocialAccountUtil.socialLoginAuthorize((Activity)context, SocialAccountUtil.parsePlatformType(type), new AccountLogic.AccountListener(){

				@Override
				public void onSuccess(Map<String, String> result) {
					if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_QQ) {
						SqTrackActionManager.getInstance().trackAction(SqTrackAction.Q_LOGIN_SUCCESS);
					} else if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_WECHAT) {
						SqTrackActionManager.getInstance().trackAction(SqTrackAction.WX_LOGIN_SUCCESS);
					}

					// The listener hears of success only while the view is still present.
					if(mView != null) {
						mView.loginSuccess(result);
						if (mLoginListener != null) {
							mLoginListener.onSuccess(result);
						}
					}
				}

				@Override
				public void onFailure(int errorCode, String msg) {
					ToastUtil.showToast(context, msg);
				}

			});
		}
	}

	@Override
	public void pagerLogin() {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.UR_USER_LOGIN);
		onSwitch(IAccountPageSwitcher.ACCOUNT_LOGIN_PAGE);
	}
}
