/*
 * A registration panel that switches between an account-and-password form and a
 * phone-and-verification-code form, both submitted through one shared button. The layout is built
 * and its listeners wired on the first attach to a window. User actions go to the presenter, which
 * calls back through the IRegisterView methods to fill fields, drive the verification-code button
 * and set the agreement checkbox. Success results and loading state are forwarded to the login
 * dialog. The shared field currentRegType decides which inputs the submit button reads and which
 * form the toggle shows next.
 */
package com.ralrotia.account.view.ui360;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.StatusBarUtil;
import com.belvazo.msdk.config.ConfigManager;
import com.ralrotia.account.presenter.IRegisterPresenter;
import com.ralrotia.account.presenter.RegisterPresenter;
import com.ralrotia.account.view.BaseView;
import com.ralrotia.account.view.ILoginDialog;
import com.ralrotia.account.view.IRegisterView;

import java.util.Map;

public class RegisterView360 extends BaseView implements IRegisterView, View.OnFocusChangeListener {
    // 3: 帐号注册, 2: 手机注册
    private int currentRegType = 3;

    private TextView tvHasAccount;
    private EditText etAccount;
    private EditText etPwd;

    private EditText etPhoneNumber;
    private EditText etVerifyCode;
    private TextView tvGetVerifyCode;
    private CheckBox cbPhoneClause;
    private TextView tvRegPhoneClause;
    private TextView tvReg;
    private TextView tvOtherReg;
    private View vAccountRegContainer;
    private View vPhoneRegContainer;
    private TextView tvRegViewTitle;
    private ImageView ivDoubt;
    private ImageView ivLogo;

    /**
     * Created in the constructor with this view passed in, so the presenter can call back into the
     * methods below.
     */
    private IRegisterPresenter presenter;
    private ILoginDialog loginDialog;
    private Context context;
    private View rootView;

    public RegisterView360(Context context, ILoginDialog loginDialog) {
        super(context);
        this.context = context;
        this.loginDialog = loginDialog;
        this.presenter = new RegisterPresenter(context, this);
    }

    @Override
    protected void onAttachedToWindow() {
        // initView must run before initAction, because the listeners are set on the views that
        // initView finds; the presenter calls come last so any callback into this view finds its
        // fields already set.
        super.onAttachedToWindow();
        LogUtil.i("register view attached to window");
        initView();
        initAction();
        presenter.autoAccount(false);
        presenter.initTimer();
    }

    private void initView() {
        // A later attach after a detach reuses the inflated layout instead of inflating and adding
        // a second copy.
        if (null != rootView) {
            return;
        }
        // Inflated with no parent and attached by the addView call further down.
        rootView = LayoutInflater.from(getContext()).inflate(getIdByName("sy37_s_reg_view_360", "layout"), null);
        tvHasAccount = rootView.findViewById(getIdByName("tv_has_account", "id"));
        etAccount = rootView.findViewById(getIdByName("et_account", "id"));
        etPwd = rootView.findViewById(getIdByName("et_pwd", "id"));

        etPhoneNumber = rootView.findViewById(getIdByName("et_phone_number", "id"));
        etVerifyCode = rootView.findViewById(getIdByName("et_verify_code", "id"));
        tvGetVerifyCode = rootView.findViewById(getIdByName("tv_get_verify_code", "id"));
        cbPhoneClause = rootView.findViewById(getIdByName("cb_reg_clause", "id"));
        tvRegPhoneClause = rootView.findViewById(getIdByName("tv_reg_clause", "id"));
        tvReg = rootView.findViewById(getIdByName("tv_reg", "id"));
        tvOtherReg = rootView.findViewById(getIdByName("tv_other_reg", "id"));
        vAccountRegContainer = rootView.findViewById(getIdByName("ll_account_reg_container", "id"));
        vPhoneRegContainer = rootView.findViewById(getIdByName("ll_phone_reg_container", "id"));
        tvRegViewTitle = rootView.findViewById(getIdByName("tv_title", "id"));
        ivDoubt = rootView.findViewById(getIdByName("iv_doubt", "id"));
        ivLogo = rootView.findViewById(getIdByName("iv_logo", "id"));

        // Each of the four inputs reports to onFocusChange, which sends a tracking event when the
        // input gains focus.
        etAccount.setOnFocusChangeListener(this);
        etPwd.setOnFocusChangeListener(this);
        etPhoneNumber.setOnFocusChangeListener(this);
        etVerifyCode.setOnFocusChangeListener(this);

        addView(rootView);

        // Underlines the whole clause label; with a label of 6 characters the span covers 0 to 6.
        SpannableString text = new SpannableString(tvRegPhoneClause.getText());
        int length = tvRegPhoneClause.getText().length();
        text.setSpan(new UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegPhoneClause.setText(text);

        // Runs after inflation because it changes ivLogo and tvReg.
        handleSpecialSDK();
    }

    private void initAction() {
        tvHasAccount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_EXIST_ACCOUNT);
                loginDialog.toLogin();
            }
        });
        tvOtherReg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the form: from account mode (3) it opens the phone form, and from any
                // other value it opens the account form.
                if (currentRegType == 3) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_REGISTER_BY_PHONE);
                    showPhoneRegister();
                } else {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_REGISTER_ACCOUNT);
                    showAccountRegister();
                }
            }
        });
        tvReg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when isQuickClick returns true.
                if (isQuickClick()) {
                    return;
                }
                // Only the inputs of the visible form are read, and their raw text goes to the
                // presenter with no checks here.
                if (currentRegType == 3) {
                    // 注册提交处理
                    String account = etAccount.getText().toString();
                    String pwd = etPwd.getText().toString();
                    presenter.accountRegister(account, pwd);
                } else {
                    String phoneNumber = etPhoneNumber.getText().toString();
                    String verifyCode = etVerifyCode.getText().toString();
                    presenter.phoneRegister(phoneNumber, verifyCode);
                }
            }
        });
        tvGetVerifyCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text is sent as typed, and the soft keyboard is hidden after the
                // request.
                String phoneNumber = etPhoneNumber.getText().toString();
                presenter.getVerifyCode(phoneNumber);
                StatusBarUtil.hideSystemKeyBoard(getContext(),v);
            }
        });
        tvRegPhoneClause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toClausePage();
            }
        });
        cbPhoneClause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change of the checkbox, including one made through setChecked, is passed
                // to the presenter.
                presenter.clauseClick(isChecked);
            }
        });

        ivDoubt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.helpClick();
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gains are tracked; focus loss and any other view are ignored.
        if (hasFocus) {
            if (v == etAccount) {
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.FOCUS_REGISTER_INPUT_ACCOUNT);
            } else if (v == etPwd) {
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.FOCUS_REGISTER_INPUT_PASSWORD);
            } else if (v == etPhoneNumber) {
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.FOCUS_REGISTER_PHONE_INPUT_ACCOUNT);
            } else if (v == etVerifyCode) {
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.FOCUS_REGISTER_PHONE_INPUT_CODE);
            }
        }
    }

    /**
     * 闪屏版SDK隐藏logo并更换注册按钮背景
     */
    private void handleSpecialSDK() {
        // In the splash build the logo stays INVISIBLE, so it keeps its space in the layout, and
        // the button gets a different drawable.
        if (ConfigManager.getInstance(getContext()).isSplashSDK()) {
            ivLogo.setVisibility(View.INVISIBLE);
            tvReg.setBackground(context.getResources().getDrawable(getIdByName("sy37_shape_login_btn_bg_orange_j", "drawable")));
        }
    }

    @Override
    public void showAccountRegister() {
        // Mode is set before the views change, so the submit handler reads the phone inputs or the
        // account inputs to match the visible form.
        currentRegType = 3;
        vAccountRegContainer.setVisibility(View.VISIBLE);
        vPhoneRegContainer.setVisibility(View.GONE);
        tvOtherReg.setText("手机注册");
        tvRegViewTitle.setText("帐号注册");
        // The toggle shows the icon and label of the form it will switch to, not the current one.
        tvOtherReg.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(getIdByName("sy37_icon_phone_reg", "drawable")), null, null, null);
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_REGISTER_ACCOUNT_VIEW);
    }

    @Override
    public void showPhoneRegister() {
        currentRegType = 2;
        vAccountRegContainer.setVisibility(View.GONE);
        vPhoneRegContainer.setVisibility(View.VISIBLE);
        // The labels are the reverse of showAccountRegister: the toggle offers account
        // registration and the title names phone registration.
        tvOtherReg.setText("帐号注册");
        tvRegViewTitle.setText("手机注册");
        tvOtherReg.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(getIdByName("sy37_icon_reg_by_user", "drawable")), null, null, null);
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_REGISTER_BY_PHONE);
    }

    @Override
    public void setAutoAccount(String account, String pwd) {
        // Overwrites whatever the user had typed in both account fields.
        etAccount.setText(account);
        etPwd.setText(pwd);
    }

    @Override
    public void changeUAgreeCbStatus(boolean status) {
        // The presenter is told first; if setChecked then changes the box, the checkbox listener
        // calls clauseClick again with the same value.
        presenter.clauseClick(status);
        // The checkbox is null until initView has run, so a call before the first attach only
        // reaches the presenter.
        if (null != cbPhoneClause) {
            cbPhoneClause.setChecked(status);
        }
    }

    @Override
    public void phoneRegSuccess(final Map<String, String> userInfo) {
        loginDialog.phoneRegSuccess(userInfo);
    }

    @Override
    public void accountRegSuccess(final Map<String, String> userInfo) {
        loginDialog.accountRegSuccess(userInfo);
    }

    @Override
    public void verifyCodeBtnStatus(boolean isEnable) {
        if(null != tvGetVerifyCode){
            // Both enabled and clickable are switched together, so a disabled button ignores taps
            // while the presenter's timer controls it.
            tvGetVerifyCode.setEnabled(isEnable);
            tvGetVerifyCode.setClickable(isEnable);
        }
    }

    @Override
    public void verifyCodeBtnText(String text) {
        // Skipped before initView, because the button does not exist yet.
        if(null != tvGetVerifyCode){
            tvGetVerifyCode.setText(text);
        }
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
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is detached, but rootView is kept, so a later attach reuses the same views
        // and sets the listeners again.
        this.presenter.detachView();
    }

    @Override
    public int currentRegType() {
        // Returns 3 or 2, the same codes the submit handler checks.
        return currentRegType;
    }
}
