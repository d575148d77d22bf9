/*
 * Drives the phone and password login page: it checks the input, runs the user-agreement gate,
 * calls the account login, and reports the result to the view and the optional login listener. It
 * also fills the form from the last saved account that has a phone number. It starts QQ or WeChat
 * authorization, builds the forgot-password web link, and opens or downloads a recommended app.
 * Each user action is first recorded through the tracking manager. togglePwd, checkUAgree and
 * initData call the view without a null check.
 */
package com.ralrotia.account.presenter.soical;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sq.sdk.tool.util.SqAppUtils;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.ToastUtil;
import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountConfig;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.AccountModImpl;
import com.ralrotia.account.AccountTools;
import com.ralrotia.account.UrlConstant;
import com.ralrotia.account.UserInfo;
import com.ralrotia.account.download.DownloaderUtil;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.util.SocialAccountUtil;
import com.ralrotia.account.view.uisocial.ISocialLoginView;
import com.ralrotia.account.view.uisocial.switcher.IAccountPageSwitcher;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SocialLoginPresenter extends BaseAccountPresenter<ISocialLoginView> implements ISocialLoginPresenter {

	/**
	 * Current password visibility; it starts false (hidden), so the first togglePwd shows the
	 * password.
	 */
	private boolean isShowPwd;

	public SocialLoginPresenter(Context context, ISocialLoginView view) {
		super(context, view);
		// Registers this presenter with the view so its UI events reach the methods below.
		view.setPresenter(this);
	}

	@Override
	public View getView() {
		// The view implementation must be an Android View, or this cast throws ClassCastException.
		return (View) mView;
	}

	@Override
	public void pagerReg() {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_PHONE_REGISTER);
		onSwitch(IAccountPageSwitcher.ACCOUNT_REG_PAGE);
	}

	@Override
	public void helpClick() {
		AccountModImpl.showDoubtView(context);
	}

	@Override
	public void forgotPassword() {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_FORGET_PW);
		ToastUtil.showToast(context, "忘记密码");
		String language = AppUtils.getLocaleLanguage();
		language = language.toLowerCase();
		String game_name = AppUtils.getAppName(context);
		String username = AccountCache.getUsername(context);

		StringBuilder param = new StringBuilder();
		// Picks the separator so the query joins whatever the base URL already has: "?" starts a
		// new query, "&" extends an existing one.
		if (UrlConstant.FORGET_PWD.contains("?")) {
			param.append("&");
		} else {
			param.append("?");
		}
		// Each part is added only when non-empty. For example, language "zh", an empty game name
		// and username "abc" give "?locale=zh&uname=abc". With an empty language, the next part
		// follows "?" directly with "&", as in "?&gn=...".
		if (!"".equals(language)) {
			param.append("locale=").append(language);
		}
		if (!"".equals(game_name)) {
			// Uses the URLEncoder.encode overload that takes the platform default charset.
			param.append("&gn=").append(URLEncoder.encode(game_name));
		}
		if (!"".equals(username)) {
			param.append("&uname=").append(URLEncoder.encode(username));
		}
		LogUtil.i(param.toString());
		AppUtils.toSQWebUrl(context, UrlConstant.FORGET_PWD + param.toString(), "忘记密码");
	}

	@Override
	public void login(final String name, final String password) {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_LOGIN);
		// Both fields must be non-empty; otherwise only a toast appears and no request is made.
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
			// The button is disabled and loading is shown before the agreement check. If the user
			// declines, the callback in checkUAgree restores both.
			if (mView != null) {
				mView.loginEnabel(false);
				mView.showLoading();
			}

			this.checkUAgree(new SocialAccountUtil.OnUAgreeProcessListener() {
				@Override
				public void proceed() {
					phoneLogin(name, password);
				}

				@Override
				public void uagreeStatus(boolean status) {

				}
			});
		} else {
			ToastUtil.showToast(context, "请输入正确的帐号和密码");
		}
	}

	private void phoneLogin(final String phone, final String password) {
		// Runs only after the agreement step has passed; both callbacks undo the loading state
		// that login set.
		AccountLogic.getInstance(context).accountLogin(phone, password, true, new AccountLogic.AccountListener() {
			@Override
			public void onSuccess(Map<String, String> result) {
				SqTrackActionManager.getInstance().trackAction(SqTrackAction.SUCCESS_OF_SQ_LOGIN);
				LogUtil.i("login success");
				if (mView != null) {
					mView.hideLoading();
					mView.loginEnabel(true);
					mView.loginSuccess(result);
					// The listener is notified only while the view is still present, because it is
					// nested inside the view check.
					if (mLoginListener != null) {
						mLoginListener.onSuccess(result);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				if (mView != null) {
					mView.hideLoading();
					mView.loginEnabel(true);
				}
				// The failure message is shown even when the view is gone.
				ToastUtil.showToast(context, msg);
			}
		});
	}

	@Override
	public void handDownInfo() {
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_MARQUEE);
		// With no package name configured, the download-info URL, if set, is opened as a web page.
		// With a package name, the app is launched when it is installed; otherwise the URL is
		// downloaded as an apk.
		String name = AccountConfig.packageName;
		LogUtil.i("download info package name "+AccountConfig.packageName);
		if (TextUtils.isEmpty(name)) {
			LogUtil.i("down load info url: "+AccountConfig.downinfo_url);
			if (!TextUtils.isEmpty(AccountConfig.downinfo_url)) {
				AppUtils.toSdkUrl(context, AccountConfig.downinfo_url);
			}
		} else {
			if (SqAppUtils.checkAppInstalled(context, name)) {
				AppUtils.startAppFromPackage(context, name);
			} else {
				new DownloaderUtil(context).download(AccountConfig.downinfo_url, "apk");
			}
		}
	}

	@Override
	public List<UserInfo> getUserInfo() {
		// Returns a new list of the saved accounts whose phone is non-empty, in file order. It is
		// empty, never null, when nothing is saved.
		List<UserInfo> list = new ArrayList<UserInfo>();
		List<UserInfo> lis = AccountTools.getAccountFromFile(context);
		if (lis != null && lis.size() > 0) {
			for (UserInfo uInfo : lis) {
				if (!TextUtils.isEmpty(uInfo.getPhone())) {
					list.add(uInfo);
				}
			}
		}
		return list;
	}

	@Override
	public void togglePwd() {
		isShowPwd = !isShowPwd;
		// Tracks the new state, view or hide, before telling the view.
		SqTrackActionManager.getInstance().trackAction(isShowPwd ? SqTrackAction.UL_VIEW_PW : SqTrackAction.UL_HIDE_PW);
		mView.togglePwd(isShowPwd);
	}

	/*
	 *	删除账号 
	 */
	@Override
	public void deleteUser(UserInfo uInfo) {
		
	}
	
	/**
	 * Calls proceed at once when UAgreeManager reports that no type 1 prompt is needed for the
	 * view's current phone. Otherwise proceed runs only after the user accepts the prompt.
	 * Declining hides loading, re-enables the login button and never calls proceed.
	 */
	public void checkUAgree(final SocialAccountUtil.OnUAgreeProcessListener uAgreeProcessListener) {
		if (UAgreeManager.getInstance(context).needShow(1, mView.getPhone())) {
			UAgreeManager.getInstance(context).showUAgree(1, mView.getPhone(), new UAgreeManager.UAgreeListener() {

				@Override
				public void callback(boolean status) {
					if (status) {
						if(uAgreeProcessListener != null) {
							uAgreeProcessListener.proceed();
						}
					} else {
						if (mView != null) {
							mView.hideLoading();
							mView.loginEnabel(true);
						}
					}
				}
			});
		} else {
			if(uAgreeProcessListener != null) {
				uAgreeProcessListener.proceed();
			}
		}
	}
	
	@Override
	public void initData() {
		super.initData();
		// 是否有用户数据可读取 
		List<UserInfo> list = this.getUserInfo();
		if (list != null && list.size() > 0) {
			// Takes the last entry, so with stored accounts [A, B], B's phone and password are
			// filled in.
			UserInfo uInfo = list.get(list.size() - 1);
			mView.setPhone(uInfo.getPhone());
			mView.setPwd(uInfo.getUpwd());
		}
	}

	@Override
	public void socialLogin(final int type) {
		// An unknown type code gets no tracking event but still goes to authorization with
		// whatever platform parsePlatformType returns.
		if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_QQ) {
			SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_QQ_REGISTER);
		} else if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_WECHAT) {
			SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_WX_REGISTER);
		}

		// Casts the context to Activity, so a non-Activity context throws ClassCastException here.
		SocialAccountUtil.socialLoginAuthorize((Activity)context, SocialAccountUtil.parsePlatformType(type), new AccountLogic.AccountListener(){

			@Override
			public void onSuccess(Map<String, String> result) {
				if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_QQ) {
					SqTrackActionManager.getInstance().trackAction(SqTrackAction.Q_LOGIN_SUCCESS);
				} else if (type == IBaseSocialLoginPresenter.LOGIN_TYPE_WECHAT) {
					SqTrackActionManager.getInstance().trackAction(SqTrackAction.WX_LOGIN_SUCCESS);
				}

				// Unlike phone login, this path sets no loading state and so clears none.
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
