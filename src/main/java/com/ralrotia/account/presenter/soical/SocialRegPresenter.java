/*
 * Drives phone registration: it validates the number, requests an SMS code, runs a 60-second
 * resend countdown, and submits the number and code. The send time is stored in AccountCache, so
 * checkTimer can resume the remaining countdown when it is called again. The isClause flag,
 * toggled by the agreement checkbox, gates phoneRegister. When the flag is off, the agreement
 * prompt or a tip is shown instead of a request.
 */
package com.ralrotia.account.presenter.soical;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.util.ToastUtil;
import com.belvazo.sdk.libs.SqR;
import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.UrlConstant;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.view.uisocial.ISocialRegView;
import com.ralrotia.account.view.uisocial.switcher.IAccountPageSwitcher;

import java.util.Map;

public class SocialRegPresenter extends BaseAccountPresenter<ISocialRegView> implements ISoicalRegPresenter {

	/**
	 * Resend interval in milliseconds; it is both the countdown length and the limit that
	 * checkTimer compares against.
	 */
	private static final long TIMER_THRESHOLD = 60000; // 60s
	/**
	 * The countdown most recently started; it is kept so a failed request or an expired interval
	 * can cancel it.
	 */
	private VerifyCodeTimer timer;
	/**
	 * Agreement checkbox state; it starts checked.
	 */
	private boolean isClause = true;

	public SocialRegPresenter(Context context, ISocialRegView view) {
		super(context, view);
		view.setPresenter(this);
	}

	@Override
	public View getView() {
		return (View) mView;
	}

	@Override
	public void pagerWelcome() {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.PR_ELSE_REGISTER);
		onSwitch(IAccountPageSwitcher.ACCOUNT_WELCOME_PAGE);
	}

	@Override
	public void pagerLogin() {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.TO_USER_LOGIN);
		onSwitch(IAccountPageSwitcher.ACCOUNT_LOGIN_PAGE);
	}

	/**
	 * 获取验证码
	 * @param phone
	 */
	@Override
	public void obtainVerifyCode(final String phone) {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.PR_GET_VC);
		// A number made only of spaces counts as empty, but the format check runs on the untrimmed
		// string.
		if (TextUtils.isEmpty(phone.trim())) {
			ToastUtil.showToast(context, "请输入手机号");
		} else if (!AppUtils.isMobileNO(phone)) {
			ToastUtil.showToast(context, "请填写正确的手机号");
		} else {
			mView.showLoading();
			// 请求验证码
			AccountLogic.getInstance(context).getVerifyCode(phone, new AccountLogic.VerifyCodeListener() {
				@Override
				public void onSuccess() {
					mView.hideLoading();
					ToastUtil.showToast(context, "请求已发送，请注意查收短信");
					// The send time is stored before checkTimer, so its delta is near zero and a
					// full 60-second countdown starts.
					AccountCache.setVerifyCodeLastTime(context, System.currentTimeMillis());
					checkTimer();
				}

				@Override
				public void onFailure(int code, String msg) {
					ToastUtil.showToast(context, msg);
					// Cancels any running countdown and re-enables the button with its default
					// text, so the user can retry at once.
					if (timer != null) {
						timer.cancel();
					}
					mView.hideLoading();
					mView.verifyCodeBtnText("获取验证码");
					mView.verifyCodeBtnStatus(true);
				}
			});
		}
	}

	@Override
	public void openClausePage() {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.PR_READ_PROTOCOLS);
		checkUAgree(false, true);
	}

	@Override
	public void clauseClick() {
		isClause = !isClause;
		mView.changeUAgreeCbStatus(isClause);
		LogUtil.i("点击协议，当前为" + isClause);
	}

	@Override
	public void setClause(boolean isClause) {
		this.isClause = isClause;
	}

	/**
	 * The prompt result, when a prompt is shown, sets the checkbox. isClick selects the tip toast
	 * and isOpenPage the terms web page; both apply only when no prompt is needed.
	 */
	private void checkUAgree(final boolean isClick, final boolean isOpenPage) {
		if (UAgreeManager.getInstance(context).needShow(2)) {
			UAgreeManager.getInstance(context).showUAgree(2, new UAgreeManager.UAgreeListener() {

				@Override
				public void callback(boolean status) {
					mView.changeUAgreeCbStatus(status);
				}
			});
		} else {
			if (isClick) {
				ToastUtil.showToast(context, SqResUtils.getStringByName(context, SqR.string.sy37_reg_protocol_tips));
			} else if (isOpenPage) {
				AppUtils.toSQWebUrl(context, UrlConstant.USER_AGREE, "服务条款");
			}
		}
	}

	/**
	 * On each tick the button is disabled and shows whole seconds left; for example, 45500 ms left
	 * shows "45 S". When the countdown ends, the button is re-enabled with its default text.
	 */
	class VerifyCodeTimer extends CountDownTimer {
		VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mView.verifyCodeBtnStatus(true);
			mView.verifyCodeBtnText("获取验证码");
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mView.verifyCodeBtnStatus(false);
			mView.verifyCodeBtnText(millisUntilFinished / 1000 + " S");
		}
	}

	@Override
	public void checkTimer() {
		long lastTime = AccountCache.getVerifyCodeLastTime(context);
		long currTime = System.currentTimeMillis();
		long delta = currTime - lastTime;
		// For example, a request 15000 ms ago gives a delta of 15000, which is below 60000, so a
		// 45000 ms countdown ticking every 1000 ms starts. At 60000 or more, any countdown is
		// canceled and the button is enabled.
		if (delta < TIMER_THRESHOLD) {
			mView.verifyCodeBtnStatus(false);
			timer = new VerifyCodeTimer(TIMER_THRESHOLD - delta, 1000);
			timer.start();
		} else {
			if (timer != null) {
				timer.cancel();
			}
			mView.verifyCodeBtnStatus(true);
		}
	}

	@Override
	public void phoneRegister(String phone, String verifyCode) {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.PR_REGISTER);
		// Checks run in order (number, code, agreement), and only the first failure is reported.
		if ("".equals(phone) || !AppUtils.isMobileNO(phone)) {
			ToastUtil.showToast(context, "请输入正确手机号");
		} else if ("".equals(verifyCode)) {
			ToastUtil.showToast(context, "请输入验证码");
		} else if (!isClause) {
			// With the box unchecked, no request is sent; the user sees either the prompt or the
			// tip.
			checkUAgree(true, false);
		} else {
			SqTrackActionManager.getInstance().trackAction(SqTrackAction.REQUEST_REGISTER_API);
			mView.showLoading();
			AccountLogic.getInstance(context).phoneRegister(phone, verifyCode, new AccountLogic.AccountListener() {
				@Override
				public void onSuccess(Map<String, String> result) {
					mView.hideLoading();
					mView.phoneRegSuccess(result);
					if (mLoginListener != null) {
						mLoginListener.onSuccess(result);
					}
				}

				@Override
				public void onFailure(int errorCode, String msg) {
					mView.hideLoading();
					ToastUtil.showToast(context, msg);
				}
			});
		}
	}

	@Override
	public void checkUAgree() {
		// Sets the checkbox from whether prompt type 2 still needs showing. If it does, the prompt
		// is shown and the user's answer overrides the box.
		boolean agreed = !UAgreeManager.getInstance(context).needShow(2);
		mView.changeUAgreeCbStatus(agreed);
		if (!agreed) {
			UAgreeManager.getInstance(context).showUAgree(2, new UAgreeManager.UAgreeListener() {
				@Override
				public void callback(boolean status) {
					mView.changeUAgreeCbStatus(status);
				}
			});
		}
	}

	@Override
	public void requestFocus() {
		// Skips when the view is gone.
		if(mView != null) {
			mView.requestPhoneLayoutFocus();
		}
	}
}
