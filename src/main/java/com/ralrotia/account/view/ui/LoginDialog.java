/*
 * Hosts the login page and the registration page in one dialog, switches between them with a
 * ViewSwitcher, and reports the outcome to the ILoginListener given at construction. onCreate
 * inflates the layout named by getLayoutName. initView then builds both pages through the
 * overridable factory methods and picks the first page from the cached account. initSpecialSDK
 * runs last because it hides views that initView looked up. The pages call back into toReg,
 * toLogin, loginSuccess, phoneRegSuccess, accountRegSuccess and helpClick, and each success path
 * dismisses the dialog before passing data on.
 */
package com.ralrotia.account.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.mvp.BaseDialog;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SDKError;
import com.belvazo.msdk.config.ConfigManager;
import com.ralrotia.account.AccountCache;
import com.ralrotia.account.AccountLogic;
import com.ralrotia.account.AccountModImpl;
import com.ralrotia.account.QrCodeInfo;
import com.ralrotia.account.controller.UIVersionManager;
import com.ralrotia.account.uagree.UAgreeManager;
import com.ralrotia.account.view.ILoginDialog;
import com.ralrotia.account.view.IRegSuccessDialog;
import com.ralrotia.account.view.ui360.RegisterView360;

import java.util.Map;

/**
 * 登录Dialog界面
 */
public class LoginDialog extends BaseDialog implements ILoginDialog {

    private int mType;

    private RegisterView360 registerView;
    private View loginView;
    private View vTitleBar;
    private ILoginListener mListener;
    private ViewSwitcher mViewSwitcher;
    private ImageView ivHelp;
    private TextView tvVersion;
    /**
     * Bound to the main looper, so the agreement check posted in toReg runs on the UI thread after
     * the current message, whichever thread built the dialog.
     */
    private Handler mHandler;

    public LoginDialog(Context context, ILoginListener listener, int type) {
        super(context);
        mListener = listener;
        mType = type;
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by name at run time through getIdByName, so a subclass
        // can swap the whole layout by overriding getLayoutName.
        setContentView(getIdByName(getLayoutName(), "layout"));
        initView();
        // Must follow initView, since it changes the visibility of vTitleBar and tvVersion, which
        // initView assigns.
        initSpecialSDK();
    }

    private void initView() {
        mViewSwitcher = (ViewSwitcher) findViewById(getIdByName("vs_view_container", "id"));
        ivHelp = (ImageView) findViewById(getIdByName("help", "id"));
        vTitleBar = findViewById(getIdByName("title_bar", "id"));
        tvVersion = (TextView) findViewById(getIdByName("sdkVersion", "id"));

        loginView = createLoginView();
        registerView = createRegisterView();

        // The pages sit at fixed indexes so that setDisplayedChild in toLogin and toReg picks the
        // right one; registerView must exist before toReg below reads its registration type.
        mViewSwitcher.addView(loginView, VIEW_INDEX_LOGIN);
        mViewSwitcher.addView(registerView, VIEW_INDEX_REG);

        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpClick();
            }
        });

        tvVersion.setText("v3.6.0");

        // Name and password both default to an empty string when absent, so a missing entry counts
        // as empty: a cached name with no password still opens the register page.
        Bundle values = AccountLogic.getInstance(getContext()).getCachedAccount();
        String disName = values.getString("disname", "");
        String password = values.getString("password", "");
        // 有缓存的账号和密码时进入登录页，否则进入注册页
        if (TextUtils.isEmpty(disName) || TextUtils.isEmpty(password)) {
            toReg();
        } else {
            toLogin();
        }
    }

    /** 登录框布局名 */
    protected String getLayoutName() {
        return "sy37_s_login_dialog";
    }

    /** 登录页 */
    protected View createLoginView() {
        return new LoginView(getContext(), this);
    }

    /** 注册页 */
    protected RegisterView360 createRegisterView() {
        // A subclass may return any RegisterView360; the dialog relies only on its currentRegType
        // and changeUAgreeCbStatus.
        return new RegisterView(getContext(), this);
    }

    public void initSpecialSDK() {
        // Either flag alone is enough to hide both the title bar and the version label.
        if (ConfigManager.getInstance(getContext()).isSplashSDK() || ConfigManager.getInstance(getContext()).isLessFunction()) {
            // 闪屏版或精简版SDK隐藏标题栏和版本号
            vTitleBar.setVisibility(View.GONE);
            tvVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public void toReg() {
        mViewSwitcher.setDisplayedChild(VIEW_INDEX_REG);
        // The tracked event follows the mode the register page currently shows: type 3 records the
        // account-registration event, and any other value records the phone-registration event.
        if (registerView.currentRegType() == 3) {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_REGISTER_ACCOUNT_VIEW);
        } else {
            SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_REGISTER_BY_PHONE);
        }
        LogUtil.i("show user agree view");
        // Posted rather than run inline so the agreement prompt is handled after the page switch.
        // The checkbox is cleared first and then set to whatever the user picks in the prompt.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (UAgreeManager.getInstance(mContext).needShow(2)) {
                    registerView.changeUAgreeCbStatus(false);
                    UAgreeManager.getInstance(mContext).showUAgree(2,
                            new UAgreeManager.UAgreeListener() {
                                @Override
                                public void callback(boolean check) {
                                    registerView.changeUAgreeCbStatus(check);
                                }
                            }
                    );
                }
            }
        });
    }

    @Override
    public void toLogin() {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_LOGIN_VIEW);
        mViewSwitcher.setDisplayedChild(VIEW_INDEX_LOGIN);
    }

    @Override
    public void phoneRegSuccess(Map<String, String> data) {
        dismiss();
        mListener.onSuccess(data);
    }

    @Override
    public void accountRegSuccess(final Map<String, String> data) {
        dismiss();
        String accountName = AccountCache.getUsername(getContext());
        String password = AccountCache.getPassword(getContext());

        if (accountName.equals(AccountCache.getAutoName(getContext())) && AccountCache.getAutoState(getContext())) {
            QrCodeInfo qrCodeInfo = AccountLogic.getInstance(getContext()).getQrCodeInfo();
            UIVersionManager.getInstance(getContext()).getLoginController().showRegSuccessDialog(accountName, password, qrCodeInfo, new IRegSuccessDialog.EnterGameListener() {
                @Override
                public void enterGame() {
                    mListener.onSuccess(data);
                }

                @Override
                public void cancel() {
                    mListener.onFailure(SDKError.ACCOUNT_LOGIN_CANCEL.code, SDKError.ACCOUNT_LOGIN_CANCEL.message);
                }
            });
        } else {
            mListener.onSuccess(data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key reports a cancel to the listener, then still falls through to the base
            // handling, whose result is returned.
            mListener.onFailure(SDKError.ACCOUNT_LOGIN_CANCEL.code, SDKError.ACCOUNT_LOGIN_CANCEL.message);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginSuccess(Map<String, String> data) {
        dismiss();
        mListener.onSuccess(data);
    }

    //帮助
    @Override
    public void helpClick() {
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_HELP_MENU);
        AccountModImpl.showDoubtView(getContext());
    }
}
