/*
 * Drives login through a social SDK, which the constructor initialises with the context. login
 * reads the cached login type. A non-empty type other than "sq" opens auto-login named by the
 * cached OAuth nickname. Otherwise it checks for a cached phone login, which may first require a
 * user-agreement prompt. Both paths meet in showAutoLoginDialog. When a phone login exists it
 * defers to the superclass; otherwise it wires an AutoLoginDialog to a SocialAutoLoginPresenter.
 * Every exit from auto-login reopens SocialLoginDialog. Activity results must be forwarded through
 * onActivityResult so the SDK receives them.
 */
package com.ralrotia.account.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.social.sdk.SocialApi;
import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.ralrotia.account.AccountCache;
import com.ralrotia.account.QrCodeInfo;
import com.ralrotia.account.presenter.SocialAutoLoginPresenter;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.util.AccountUtil;
import com.ralrotia.account.view.IAutoLoginDialog;
import com.ralrotia.account.view.IRegSuccessDialog;
import com.ralrotia.account.view.ui.AutoLoginDialog;
import com.ralrotia.account.view.uisocial.SocialLoginDialog;

/**
 * 社交登录相关 ui
 */
public class SocialLoginController extends AbstractLoginController{


	public SocialLoginController(Context context) {
		super(context);
		//init social login
		SocialApi.init(context);
	}

	/** 第三方在游戏中点击注册按钮时的处理 */
	@Override
	public void showRegisterDialog(ILoginListener consumer) {
		// Register and login open the same SocialLoginDialog, so both buttons lead to one screen
		// on this path.
		SocialLoginDialog loginDialog = new SocialLoginDialog(mContext, consumer);
		loginDialog.show();
	}

	/** 第三方在游戏中点击登陆按钮时的处理 */
	@Override
	public void showLoginDialog(ILoginListener consumer) {
		SocialLoginDialog loginDialog = new SocialLoginDialog(mContext, consumer);
		loginDialog.show();
	}

	/**
	 * Both this method and showRegSuccessDialog are no-ops in this controller.
	 */
	@Override
	public void showOneKeyRegisterDialog(ILoginListener loginListener) {
	}

	@Override
	public void showRegSuccessDialog(String account, String password, QrCodeInfo qrCodeInfo, IRegSuccessDialog.EnterGameListener listener) {
	}

	/**
	 * 在社交登录的activity-onActivityResult中调用
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The superclass handles the result first, then the SDK receives the same arguments.
		SocialApi.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void login(ILoginListener loginListener) {
		String loginType = AccountCache.getLoginType(mContext);
		// A null, empty or "sq" type takes the phone path; any other string takes the social path.
		if(!TextUtils.isEmpty(loginType) && !loginType.equals("sq")){
			doSocialLogin(loginListener);
		}else {
			doPhoneLogin(loginListener);
		}
	}

	private void doPhoneLogin(final ILoginListener loginListener) {
		final String phone = AccountCache.getPhone(mContext);
		if(AccountUtil.isPhoneLogined(mContext)) {
			UAgreeManager uAgreeManager = UAgreeManager.getInstance(mContext);
			// needShow decides whether the agreement prompt is required for this phone. Declining
			// falls back to the full login dialog instead of auto-login.
			if(uAgreeManager.needShow(1,phone)) {
				uAgreeManager.showUAgree(1,
						phone, new UAgreeManager.UAgreeListener() {
					@Override
					public void callback(boolean agree) {
						if(agree) {
							showAutoLoginDialog(phone,loginListener);
						}else {
							showLoginDialog(loginListener);
						}
					}
				});
			}else {
				showAutoLoginDialog(phone,loginListener);
			}
		}else {
			showLoginDialog(loginListener);
		}
	}

	private void doSocialLogin(ILoginListener listener){
		String name = AccountCache.getOauthNickName(mContext);
		showAutoLoginDialog(name,listener);
	}

	@Override
	protected void showAutoLoginDialog(final String account, final ILoginListener loginlistener) {
		// The phone path only calls this after isPhoneLogined was true, so it takes the superclass
		// dialog. A social login with a phone login also cached does too, passing the nickname as
		// the account.
		if(AccountUtil.isPhoneLogined(mContext)){
			super.showAutoLoginDialog(account,loginlistener);
			return;
		}
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.SHOW_AUTO_LOGIN_VIEW);
		AutoLoginDialog loginDialog = new AutoLoginDialog(mContext, account, loginlistener);
		// The presenter's back-to-login callback and the change-account button both reopen
		// SocialLoginDialog with the original listener.
		SocialAutoLoginPresenter presenter = new SocialAutoLoginPresenter(mContext, loginDialog, new SocialAutoLoginPresenter.OnBackToLoginListener() {
			@Override
			public void backToLogin() {
				showLoginDialog(loginlistener);
			}
		});
		loginDialog.setPresenter(presenter);
		loginDialog.setChangeAccountListener(new IAutoLoginDialog.IChangeAccountListener() {
			@Override
			public void changeAccount() {
				showLoginDialog(loginlistener);
			}
		});
		loginDialog.show();
	}

}
