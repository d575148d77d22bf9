/*
 * Phone-and-password login page of the social login dialog, built as a BaseView whose content is
 * inflated from a named layout on first attach. User actions are forwarded to an
 * ISocialLoginPresenter, which calls back through the ISocialLoginView methods to fill fields,
 * toggle password visibility, enable the login button or close the dialog. Loading, help and close
 * requests go to the owning ISoicalLoginDialog. A popup list built from the presenter's user info
 * opens below the phone field, and picking an entry copies its phone and password into the inputs.
 */
package com.ralrotia.account.view.uisocial.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sq.sdk.tool.util.DisplayUtil;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.LogUtil;
import com.belvazo.common.util.SqResUtils;
import com.ralrotia.account.AccountConfig;
import com.ralrotia.account.presenter.soical.ISocialLoginPresenter;
import com.ralrotia.account.view.BaseView;
import com.ralrotia.account.view.PopListHelper;
import com.ralrotia.account.view.uisocial.ISocialLoginView;
import com.ralrotia.account.view.uisocial.ISoicalLoginDialog;
import com.ralrotia.account.view.uisocial.adapter.AccountListAdapter;

import java.util.Map;

public class SocialLoginView extends BaseView implements ISocialLoginView {
    private ISocialLoginPresenter mPresenter;
    private View rootView;
    private EditText etPhone;
    private EditText etPsd;
    private ImageView iv_psd;
    private ImageView ic_help;
    private TextView forget_psd;
    private TextView login;
    private TextView downInfo;
    private View phone_layout;
    private ImageView qqLogin;
    private ImageView wechatLogin;
    /**
     * Account drop-down, created by the posted initPopWindows call or lazily by showAccountList,
     * and replaced whenever initPopWindows runs again.
     */
    private PopupWindow mAccountListView;
    private PopListHelper popListHelper;
    /**
     * Host dialog that owns the loading indicator, the help action and closing.
     */
    private ISoicalLoginDialog loginDialog;

    public SocialLoginView(Context context, ISoicalLoginDialog loginDialog) {
        super(context);
        this.loginDialog = loginDialog;
    }

    @Override
    protected void onAttachedToWindow() {
        // Inflation happens only once, but initData, the click listeners and the down-info text
        // are reapplied on every attach. mPresenter must already be set through setPresenter,
        // because it is called without a null check here and inside the listeners.
        super.onAttachedToWindow();
        // initView must run first, because it assigns the field references that the listeners,
        // setters and initDownInfo dereference.
        initView();
        mPresenter.initData();
        initClickListener();
        initDownInfo();
    }

    private void initView() {
        // Stops a second copy of the layout from being inflated and added when the view is
        // detached and attached again.
        if (rootView != null) {
            return;
        }
        rootView = LayoutInflater.from(getContext()).inflate(getIdByName("sy37_s_login_view_login_social", "layout"), null);
        addView(rootView);
        rootView.findViewById(getIdByName("reg", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.pagerReg();
            }
        });
        etPhone = rootView.findViewById(getIdByName("et_phone", "id"));
        etPsd = rootView.findViewById(getIdByName("et_psd", "id"));
        iv_psd = rootView.findViewById(getIdByName("iv_psd", "id"));
        ic_help = rootView.findViewById(getIdByName("ic_help", "id"));
        phone_layout = rootView.findViewById(getIdByName("phone_layout", "id"));
        forget_psd = rootView.findViewById(getIdByName("forget_psd", "id"));
        downInfo = rootView.findViewById(getIdByName("official_account", "id"));
        login = rootView.findViewById(getIdByName("login", "id"));
        qqLogin = rootView.findViewById(getIdByName("iv_qq_login", "id"));
        wechatLogin = rootView.findViewById(getIdByName("iv_wechat_login", "id"));

        // Deferred with post so the popup reads phone_layout's width after layout, when getWidth()
        // is no longer 0.
        post(new Runnable() {
            @Override
            public void run() {
                initPopWindows();
            }
        });
    }

    private void initClickListener() {
        rootView.findViewById(getIdByName("account_list", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_DROPDOWN);
                showAccountList();

            }
        });
        iv_psd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.togglePwd();
            }
        });

        ic_help.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.helpClick();
            }
        });

        forget_psd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.forgotPassword();
            }
        });

        login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw field text, without trimming or checking for empty input.
                mPresenter.login(etPhone.getText().toString(), etPsd.getText().toString());
            }
        });

        // 0 = QQ
        qqLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.socialLogin(0);
            }
        });

        // 1 = WeChat
        wechatLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.socialLogin(1);
            }
        });

        etPhone.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_INPUT_PN);
                }
            }
        });
        etPsd.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SqTrackActionManager.getInstance().trackAction(SqTrackAction.UL_INPUT_PW);
                }
            }
        });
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
    public void setPresenter(ISocialLoginPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPhone(String phone) {
        etPhone.setText(phone);
    }

    @Override
    public void setPwd(String pwd) {
        etPsd.setText(pwd);
    }

    @Override
    public void togglePwd(boolean showPwd) {
        // The current text is captured and written back after the transformation changes, so the
        // typed password is kept across the switch between masked and plain display.
        String pwd = etPsd.getText().toString();
        etPsd.setTransformationMethod(showPwd?
                HideReturnsTransformationMethod.getInstance(): PasswordTransformationMethod.getInstance());
        // The icon follows the state: ic_psd_open while the password is shown, ic_psd_close while
        // it is masked.
        iv_psd.setImageResource(getIdByName(showPwd? "ic_psd_open": "ic_psd_close", "drawable"));
        etPsd.setText(pwd);
    }

    @Override
    public void loginEnabel(boolean enabel) {
        login.setEnabled(enabel);
        login.setClickable(enabel);
    }

    @Override
    public void loginSuccess(Map<String, String> params) {
        // A successful login ends the flow by closing the host dialog.
        loginDialog.closeDialog();
    }

    @Override
    public String getPhone() {
        // Returns an empty string before the first attach, when etPhone has not been assigned yet.
        return (null != etPhone)? etPhone.getText().toString(): "";
    }

    public void initPopWindows() {
        ListView popListView = new ListView(getContext());
        popListView.setCacheColorHint(0xffffffff);
        popListView.setFocusable(false);
        popListView.setDivider(getContext().getResources().getDrawable(SqResUtils.getIdByName("sy37_divider", "drawable", getContext())));
        // The popup width matches phone_layout, and its height is 187 dp converted to pixels; the
        // final true makes the window focusable.
        mAccountListView = new PopupWindow(popListView, phone_layout.getWidth(), DisplayUtil.dip2px(getContext(),187), true);
        mAccountListView.setFocusable(true);
        mAccountListView.setOutsideTouchable(true);
        // Pan mode keeps the window from resizing when the soft keyboard appears while the popup
        // is open.
        mAccountListView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        int bgId =  SqResUtils.getIdByName("sy37_bg_account_drop_select", "drawable", getContext());


        mAccountListView.setBackgroundDrawable(getContext().getResources().getDrawable(bgId));

        AccountListAdapter adapter = new AccountListAdapter(getContext(), mPresenter.getUserInfo(), new AccountListAdapter.IAccountCallBack() {
            @Override
            public void onChoosed(Bundle info) {
                // The popup is dismissed before the fields are filled from the bundle's phone and
                // upwd entries. A missing key yields null, which setText shows as an empty field.
                if (mAccountListView != null) {
                    mAccountListView.dismiss();
                }
                etPhone.setText(info.getString("phone"));
                etPsd.setText(info.getString("upwd"));
            }

            @Override
            public void onEmpty() {
                // When the adapter calls onEmpty, both inputs are cleared so no earlier
                // credentials remain in them.
                etPhone.setText("");
                etPsd.setText("");
            }

        });
        popListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void showAccountList() {
        // Builds the popup on demand if the user taps before the posted initPopWindows has run.
        if (mAccountListView == null) {
            initPopWindows();
        }
        // Toggles the popup: if it is showing it is dismissed, otherwise it opens just under
        // phone_layout.
        if (!mAccountListView.isShowing()) {
            int[] location = new int[2];
            phone_layout.getLocationInWindow(location);
            // The position is in window coordinates with NO_GRAVITY, so x is the layout's left
            // edge and y its bottom. For example, a layout at (40, 300) with height 120 opens the
            // popup at (40, 420).
            mAccountListView.showAtLocation(phone_layout, android.view.Gravity.NO_GRAVITY, location[0], location[1] + phone_layout.getHeight());
        } else {
            mAccountListView.dismiss();
        }
    }

    /**
     * 初始化右下角公众号引导-文本信息
     */
    private void initDownInfo() {
        // Whitespace-only text counts as empty, so a value of three spaces hides the label;
        // otherwise the untrimmed text is shown.
        if (TextUtils.isEmpty(AccountConfig.tips_downinfo.trim())) {
            downInfo.setVisibility(GONE);
        } else {
            downInfo.setVisibility(VISIBLE);
            downInfo.setText(AccountConfig.tips_downinfo);
        }
        // The click listener is attached even when the label is GONE, in which case it receives no
        // taps.
        downInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("down load btn click");
                mPresenter.handDownInfo();
            }
        });
    }
}
