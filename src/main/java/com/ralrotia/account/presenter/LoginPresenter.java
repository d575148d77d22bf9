/*
 * Fills the login form from cached credentials, runs account login, and answers the secondary
 * login-screen actions: forgot password, the download entry and the saved-account list. Each
 * action reads shared account state from AccountCache, AccountConfig or the account file through
 * AccountTools. Login is asynchronous: the view is locked and shows loading before AccountLogic is
 * called, and the listener callbacks unlock it. Every view call is guarded by a null check on
 * mView.
 */
package com.ralrotia.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sq.sdk.tool.util.SqAppUtils;
import com.belvazo.common.mvp.BasePresenter;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.AppUtils;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.ToastUtil;
import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountConfig;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.AccountTools;
import com.ralrotia.account.UrlConstant;
import com.ralrotia.account.UserInfo;
import com.ralrotia.account.download.DownloaderUtil;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.view.ILoginView;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginPresenter {


    public LoginPresenter(Context context, ILoginView iLoginView) {
        super(context, iLoginView);
    }

    /**
     * Prefills the form; cached credentials take priority, and the saved-account file is used only
     * when the cached name or password is empty.
     */
    @Override
    public void initData() {
        String userName = AccountCache.getUsername(context);
        String password = AccountCache.getPassword(context);
        String alias = AccountCache.getAccountAlias(context);
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            // The alias replaces only the displayed name; the cached password is still shown
            // unchanged.
            if (!TextUtils.isEmpty(alias)) {
                userName = alias;
            }
            if (mView != null) {
                mView.setDisName(userName);
                mView.setPassword(password);
            }
        } else {
            List<UserInfo> accountFromFile = AccountTools.getAccountFromFile(context);
            if (accountFromFile != null && accountFromFile.size() != 0) {
                // Uses the last entry in the saved list; for example, with three saved accounts
                // the one at index 2 is shown.
                UserInfo userInfo = accountFromFile.get(accountFromFile.size() - 1);
                String disName = TextUtils.isEmpty(userInfo.getAlias()) ? userInfo.getUname() : userInfo.getAlias();
                String upwd = userInfo.getUpwd();
                if (mView != null) {
                    mView.setPassword(upwd);
                    mView.setDisName(disName);
                }
            }
        }
    }

    @Override
    public void login(String userName, String password) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            // If the agreement for type 1 must be shown for this user, the dialog is opened and no
            // login happens, so the user has to press login again afterwards.
            if (UAgreeManager.getInstance(context).needShow(1, userName)) {
                UAgreeManager.getInstance(context).showUAgree(1, userName, null);
                return;
            }
            // The button is disabled before the request so repeated taps cannot start parallel
            // logins; both callbacks re-enable it.
            if (mView != null) {
                mView.enableLoginBtn(false);
                mView.showLoading();
            }

            SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_LOGIN_NOW);
            AccountLogic.getInstance(context).accountLogin(userName, password, new AccountLogic.AccountListener() {
                @Override
                public void onSuccess(Map<String, String> map) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.SUCCESS_OF_SQ_LOGIN);
                    LogUtil.i("login success");
                    if (mView != null) {
                        mView.hideLoading();
                        mView.enableLoginBtn(true);
                        mView.loginSuccess(map);
                    }
                }

                @Override
                public void onFailure(int state, String errMsg) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.enableLoginBtn(true);
                    }
                    // The error toast is outside the view null check, so it still appears if the
                    // view is gone.
                    ToastUtil.showToast(context, errMsg);
                }
            });
        } else {
            ToastUtil.showToast(context, "请输入正确的帐号和密码");
        }
    }

    @Override
    public void forgotPassword() {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_FORGET_PASSWORD);
        ToastUtil.showToast(context, "忘记密码");
        String locale = AppUtils.getLocaleLanguage().toLowerCase();
        String gamename = AppUtils.getAppName(context);
        String uname = AccountCache.getUsername(context);
        StringBuilder tailUrl = new StringBuilder();
        // Chooses the separator so the parameters join any query string already in the base URL:
        // "&" if it already has "?", otherwise "?".
        if(UrlConstant.FORGET_PWD.contains("?")){
            tailUrl.append("&");
        }else{
            tailUrl.append("?");
        }
        // For a base URL without "?", locale "en" and game name "My Game", the tail becomes
        // "?locale=en&gn=My+Game" followed by "&uname=..." when a cached name exists.
        if (!"".equals(locale)) {
            tailUrl.append("locale=" + locale);
        }
        if (!"".equals(gamename)) {
            tailUrl.append("&gn=" + URLEncoder.encode(gamename));
        }
        if (!"".equals(uname)) {
            tailUrl.append("&uname=" + URLEncoder.encode(uname));
        }
        LogUtil.i(tailUrl.toString());

        AppUtils.toSQWebUrl(context, UrlConstant.FORGET_PWD + tailUrl.toString(), "忘记密码");
    }

    @Override
    public void handDownInfo() {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_MARQUEE);
        String packageName = AccountConfig.packageName;
        LogUtil.i("download info package name " + AccountConfig.packageName);
        // With no configured package name, the download URL is opened as a web page, and only if
        // it is non-empty.
        if (TextUtils.isEmpty(packageName)) {
            LogUtil.i("down load info url: " + AccountConfig.downinfo_url);
            if (!TextUtils.isEmpty(AccountConfig.downinfo_url)) {
                AppUtils.toSdkUrl(context, AccountConfig.downinfo_url);
            }
        } else {
            // With a package name, an installed app is launched directly; otherwise the same
            // download URL is fetched as an apk.
            boolean isInstalled = SqAppUtils.checkAppInstalled(context, packageName);
            if (isInstalled) {
                AppUtils.startAppFromPackage(context, packageName);
            } else {
                DownloaderUtil downloader = new DownloaderUtil(context);
                downloader.download(AccountConfig.downinfo_url, "apk");
            }
        }
    }

    @Override
    public List<UserInfo> getUserInfo() {
        return AccountTools.getAccountFromFile(context);
    }

    @Override
    public void deleteUser(UserInfo userInfo) {
        // Deletion is keyed by the account name only, so any other fields of the passed UserInfo
        // are ignored.
        AccountTools.delAccountFromFile(context, userInfo.getUname());
    }
}
