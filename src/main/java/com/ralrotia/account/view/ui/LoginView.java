/*
 * Account-and-password login page shown inside the login dialog. It acts as a passive view: input
 * goes to a LoginPresenter and results go to the ILoginDialog host. When attached to a window it
 * inflates its layout, wires the buttons and focus tracking, and then asks the presenter to fill
 * in the fields through setDisName and setPassword. The saved-account popup is built one message
 * later, once the layout has a width. Loading, success and the switch to registration are all
 * forwarded to the dialog, and detaching tells the presenter the view is gone.
 */
package com.ralrotia.account.view.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.belvazo.common.widget.MarqueeTextView;
import com.belvazo.msdk.config.ConfigManager;
import com.belvazo.sdk.libs.SqR;
import com.ralrotia.account.AccountConfig;
import com.ralrotia.account.UserInfo;
import com.ralrotia.account.presenter.ILoginPresenter;
import com.ralrotia.account.presenter.LoginPresenter;
import com.ralrotia.account.view.BaseView;
import com.ralrotia.account.view.ILoginDialog;
import com.ralrotia.account.view.ILoginView;
import com.ralrotia.account.view.PopListHelper;

import java.util.Map;

/**
 * 账号登陆界面
 */
public class LoginView extends BaseView implements ILoginView {
    /**
     * Created in the two-argument constructor and used by every input action below.
     */
    private ILoginPresenter loginPresenter;

    // 声明控件
    private EditText loginName;       //游戏帐号
    private EditText loginPW;       //游戏密码
    private Button toReg;
    private Button btnLogin;
    private View forgotPwdBtn;
    private ImageView ivSelectAccount;
    private ImageView ivPasswordHide;
    private ImageView ivDoubt;
    private boolean isShowPwd = false;

    private View loginLayout;
    private MarqueeTextView downInfo;
    private PopListHelper popListHelper;

    private ILoginDialog loginDialog;

    private TextView tvTitle;

    /**
     * Only the two-argument constructor sets loginDialog and loginPresenter, and
     * onAttachedToWindow calls the presenter, so a view built with this form alone has neither.
     */
    public LoginView(Context context) {
        super(context);
    }

    public LoginView(Context context, ILoginDialog loginDialog) {
        super(context);
        this.loginDialog = loginDialog;
        loginPresenter = new LoginPresenter(context, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is inflated on attach rather than in a constructor. initData comes after
        // initView because it writes into the fields found there.
        initView();
        loginPresenter.initData();
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_LOGIN_VIEW);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView() {
        // Inflates into this view itself, so the findViewById calls below search the new children
        // by names resolved at run time.
        LayoutInflater.from(getContext()).inflate(getIdByName(getLayoutName(), "layout"), this);

        loginName = (EditText) findViewById(getIdByName("loginName", "id"));
        loginPW = (EditText) findViewById(getIdByName("loginPW", "id"));
        tvTitle = (TextView) findViewById(getIdByName("tv_title", "id"));
        toReg = (Button) findViewById(getIdByName("toReg", "id"));
        btnLogin = (Button) findViewById(getIdByName("toLogin", "id"));
        ivSelectAccount = (ImageView) findViewById(getIdByName("fg_select_account", "id"));
        ivPasswordHide = (ImageView) findViewById(getIdByName("fg_pwd_login_eye", "id"));
        ivDoubt = (ImageView) findViewById(getIdByName("iv_doubt", "id"));

        forgotPwdBtn = findViewById(getIdByName("sy37_login_forget_pwd_btn", "id"));
        downInfo = (MarqueeTextView) findViewById(getIdByName("downInfo", "id"));
        loginLayout = findViewById(getIdByName("loginAccount", "id"));

        toReg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到注册界面
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_REGISTER_ONE_CLICK_VIEW);
                toRegView();
            }
        });

        forgotPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击忘记密码
                loginPresenter.forgotPassword();
            }
        });

        ivSelectAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_SELECT_ACCOUNT_BUTTON);
                // popListHelper is assigned in the posted initAccountList, so this toggle depends
                // on that runnable having run. It shows the list anchored to loginLayout, or hides
                // it if it is already open.
                if (!popListHelper.isShowing()) {
                    popListHelper.showAccountList(loginLayout);
                } else {
                    popListHelper.hideAccountList();
                }
            }
        });

        ivPasswordHide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePassword();
            }
        });

        btnLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String user = loginName.getText().toString();
                String password = loginPW.getText().toString();
                // The raw text, including empty strings, is passed to the presenter unchanged.
                loginPresenter.login(user, password);
            }
        });

        loginName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tracking fires only when the field gains focus and isQuickClick returns false.
                if (hasFocus && !isQuickClick()) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.FOCUS_LOGIN_INPUT_ACCOUNT);
                }
            }
        });

        loginPW.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !isQuickClick()) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.FOCUS_LOGIN_INPUT_PASSWORD);
                }
            }
        });

        //初始化下载
        initDownInfo();
        //处理闪屏版SDK的界面样式
        handleSpecialSDK();

        // Posted so it runs after layout, when loginLayout.getWidth returns the measured width
        // used for the popup; before the first layout pass that width is 0.
        post(new Runnable() {
            @Override
            public void run() {
                initAccountList();
            }
        });

    }


    /** 页面布局名 */
    protected String getLayoutName() {
        return "sy37_s_login_view";
    }

    private void initAccountList() {
        popListHelper = new PopListHelper();
        popListHelper.initAccountList(getContext(), loginPresenter.getUserInfo(),
                loginLayout.getWidth(), 48, new PopListHelper.ItemClickListener() {
                    @Override
                    public void onSelect(UserInfo userInfo) {
                        // A non-empty alias is shown in place of the account name, and the stored
                        // password is filled in either way.
                        if (!TextUtils.isEmpty(userInfo.getAlias())) {
                            loginName.setText(userInfo.getAlias());
                        } else {
                            loginName.setText(userInfo.getUname());
                        }
                        loginPW.setText(userInfo.getUpwd());
                    }

                    @Override
                    public void onDelete(UserInfo userInfo) {
                        loginPresenter.deleteUser(userInfo);
                        String userAlias = userInfo.getAlias();
                        String userAccount = userInfo.getUname();
                        String currentChoiceName = loginName.getText().toString();

                        // Clears both fields only when the deleted entry is what the name field
                        // shows, matched by alias or by account name. For example, deleting an
                        // entry while the field holds another name leaves both fields untouched.
                        // An empty alias or empty name never counts as a match.
                        if ((!TextUtils.isEmpty(userAlias) && userAlias.contentEquals(currentChoiceName))
                                || (!TextUtils.isEmpty(userAccount) && userAccount.contentEquals(currentChoiceName))
                                ) {
                            loginName.setText("");
                            loginPW.setText("");
                        }
                    }
                });
    }

    private void handleSpecialSDK() {
        if (ConfigManager.getInstance(getContext()).isSplashSDK()) {
            LogUtil.i("is special sdk");
            // Only the splash build shows the help icon on the page itself, routed to the dialog's
            // helpClick. It also restyles the title and both buttons with resources looked up by
            // name.
            ivDoubt.setVisibility(VISIBLE);
            ivDoubt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击帮助
                    loginDialog.helpClick();
                }
            });
            tvTitle.setText("用户登录");
            tvTitle.setTextColor(getContext().getResources().getColor(getIdByName("s_special_text", "color")));
            btnLogin.setBackground(getContext().getResources().getDrawable(getIdByName("sy37_kefu_submit_simple", "drawable")));
            toReg.setBackground(getContext().getResources().getDrawable(getIdByName("sy37_kefu_reg_simple", "drawable")));
        }
    }


    private void initDownInfo() {
        //没有下载提示时隐藏下载入口
        if (TextUtils.isEmpty(AccountConfig.tips_downinfo.trim())) {
            downInfo.setVisibility(GONE);
        } else {
            downInfo.setVisibility(VISIBLE);
            downInfo.setText(AccountConfig.tips_downinfo);
        }
        downInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("down load btn click");
                loginPresenter.handDownInfo();
            }
        });
    }

    /*
     * 密码明码/密文显示
     */
    private void togglePassword() {
        // isShowPwd records whether the password is currently shown as plain text. Each click
        // swaps the transformation and the eye icon, then flips the flag. The flag starts false,
        // so the first click reveals the text.
        if (isShowPwd) {
            // 显示为密文
            loginPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPasswordHide.setImageResource(SqResUtils.getDrawableId(getContext(), SqR.drawable.sy37_user_pwd_eye_open));
        } else {
            // 显示为明文
            loginPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPasswordHide.setImageResource(SqResUtils.getDrawableId(getContext(), SqR.drawable.sy37_user_pwd_eye_close));
        }
        isShowPwd = !isShowPwd;
    }

    @Override
    public void showLoading() {
        loginDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loginDialog.hideLoading();
    }

    @Override
    public void loginSuccess(Map<String, String> data) {
        loginDialog.loginSuccess(data);
    }

    @Override
    public void enableLoginBtn(boolean enabled) {
        // Changes clickability only; the button's enabled state and appearance are left as they
        // are.
        btnLogin.setClickable(enabled);
    }

    @Override
    public void setDisName(String disName) {
        loginName.setText(disName);
        // Moves the cursor to the end of the name; length is read, so disName must not be null.
        loginName.setSelection(disName.length());
    }

    @Override
    public void setPassword(String password) {
        loginPW.setText(password);
    }

    @Override
    public void toRegView() {
        loginDialog.toReg();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tells the presenter the view has left the window, the counterpart of initData in
        // onAttachedToWindow.
        loginPresenter.detachView();
    }
}
