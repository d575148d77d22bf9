/*
 * Landing page of the social login dialog, offering phone registration, two social logins, account
 * login and help. Its layout is inflated and wired once, on first attach. Every button forwards to
 * the ISoicalWelcomePresenter, except help, which goes to the host dialog. The presenter reports
 * back through the loading methods and loginSuccess, which delegate to the dialog.
 */
package com.ralrotia.account.view.uisocial.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrotia.account.presenter.soical.ISoicalWelcomePresenter;
import com.ralrotia.account.view.BaseView;
import com.ralrotia.account.view.uisocial.ISocialWelcomView;
import com.ralrotia.account.view.uisocial.ISoicalLoginDialog;

import java.util.Map;

public class SocialWelcomeView extends BaseView implements ISocialWelcomView {
    private ISoicalWelcomePresenter mPresenter;
    private View rootView;
    private Context mContext;
    private ISoicalLoginDialog loginDialog;

    public SocialWelcomeView(Context context,ISoicalLoginDialog loginDialog) {
        super(context);
        this.mContext = context;
        this.loginDialog = loginDialog;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mPresenter must be set through setPresenter before attach, because the click handlers
        // call it without a null check.
        initView();
    }

    private void initView() {
        // Skips inflation on reattach, so the layout is not added twice.
        if (rootView != null) {
            return;
        }
        rootView = LayoutInflater.from(getContext()).inflate(getIdByName("sy37_s_login_view_welcome_social", "layout"), null);
        addView(rootView);
        // Navigation buttons call the presenter's pager methods; this view holds no pager
        // reference.
        rootView.findViewById(getIdByName("phone_reg", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.pagerReg();
            }
        });

        // 0 = QQ
        rootView.findViewById(getIdByName("qq_login", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.socialLogin(0);
            }
        });
        // 1 = WeChat
        rootView.findViewById(getIdByName("wechat_login", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.socialLogin(1);
            }
        });

        rootView.findViewById(getIdByName("account_login", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.pagerLogin();
            }
        });

        rootView.findViewById(getIdByName("ic_help", "id")).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.helpClick();
            }
        });


    }

    @Override
    public void showLoading() {
        // The loading state is shown by the host dialog, not by this page.
        loginDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loginDialog.hideLoading();
    }

    @Override
    public void setPresenter(ISoicalWelcomePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void loginSuccess(Map<String, String> params) {
        // A successful login ends the flow by closing the host dialog.
        loginDialog.closeDialog();
    }
}
