/*
 * Hosts the account flow in a dialog as a three-page pager of welcome, phone registration and
 * phone login, each page a presenter wrapping its own view. The constructor stores the context and
 * login listener, and onCreate inflates the layout and builds the pages in initView. The page
 * switcher must exist before the presenters are built, because each presenter is given it. The
 * first page depends on whether a phone login already happened, and showing the registration page
 * refreshes its agreement state and focus. Pressing back reports a cancel failure to the listener
 * before the default key handling runs.
 */
package com.ralrotia.account.view.uisocial;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.mvp.BaseDialog;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.belvazo.common.util.SDKError;
import com.belvazo.common.widget.BaseViewPager;
import com.ralrotia.account.AccountModImpl;
import com.ralrotia.account.presenter.soical.BaseAccountPresenter;
import com.ralrotia.account.presenter.soical.SocialLoginPresenter;
import com.ralrotia.account.presenter.soical.SocialRegPresenter;
import com.ralrotia.account.presenter.soical.SocialWelcomePresenter;
import com.ralrotia.account.util.AccountUtil;
import com.ralrotia.account.view.uisocial.adapter.AccountPageAdapter;
import com.ralrotia.account.view.uisocial.switcher.AccountPageSwitcher;
import com.ralrotia.account.view.uisocial.switcher.IAccountPageSwitcher;
import com.ralrotia.account.view.uisocial.widget.SocialLoginView;
import com.ralrotia.account.view.uisocial.widget.SocialRegView;
import com.ralrotia.account.view.uisocial.widget.SocialWelcomeView;

import java.util.ArrayList;
import java.util.List;

public class SocialLoginDialog extends BaseDialog implements ISoicalLoginDialog {

    private Context mContext;
    private Handler mHandler;
    private ILoginListener loginListener;

    private BaseViewPager viewPager;
    private IAccountPageSwitcher mAccountPageSwitcher;
    private List<BaseAccountPresenter> mAccountPagePresenterList;
    private AccountPageAdapter mAccountPageAdapter;

    //presenter
    private SocialLoginPresenter loginPresenter;

    private SocialRegPresenter regPresenter;

    private SocialWelcomePresenter welcomePresenter;

    public SocialLoginDialog(Context context, ILoginListener loginListener) {
        super(context);
        this.mContext = context;
        this.loginListener = loginListener;

        this.mHandler = new Handler(Looper.getMainLooper());
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getIdByName("sy37_s_login_dialog_social","layout"));
        initView();
    }

    private void initView() {
        viewPager = (BaseViewPager) findViewById(getIdByName("account_dialog_content","id"));
        // Paging is turned off on the pager, and page moves are made through mAccountPageSwitcher.
        viewPager.setPagingEnabled(false);
        mAccountPageSwitcher = new AccountPageSwitcher(viewPager);
        // Must come after mAccountPageSwitcher is set, since each presenter receives the switcher;
        // the adapter is then built from the finished list.
        initPageViewList();
        mAccountPageAdapter = new AccountPageAdapter(mAccountPagePresenterList);
        viewPager.setAdapter(mAccountPageAdapter);

        // A phone login already on record opens the login page; otherwise the welcome page opens.
        boolean isAccountPage = AccountUtil.hasPhoneLogined(mContext);

        // 0: 欢迎页, 1: 手机注册页, 2: 手机登录页
        mAccountPageSwitcher.onSwitch(isAccountPage ? IAccountPageSwitcher.ACCOUNT_LOGIN_PAGE : IAccountPageSwitcher.ACCOUNT_WELCOME_PAGE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //获取焦点
                if (position == IAccountPageSwitcher.ACCOUNT_REG_PAGE&&regPresenter!=null) {
                    regPresenter.checkUAgree();
                    regPresenter.requestFocus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds one presenter per page, each with the shared switcher and login listener.
     * ArrayList.add(index, e) needs index at most the current size, so the page constants must run
     * 0, 1, 2 in this insertion order, or the add throws IndexOutOfBoundsException.
     */
    private void initPageViewList() {
        mAccountPagePresenterList = new ArrayList<>();
        // Each page view gets this dialog as its ISoicalLoginDialog, so it can close the dialog or
        // open help.
        welcomePresenter = new SocialWelcomePresenter(mContext,new SocialWelcomeView(mContext,this));
        welcomePresenter.setAccountPageSwitcher(mAccountPageSwitcher);
        welcomePresenter.setLoginListener(loginListener);
        mAccountPagePresenterList.add(IAccountPageSwitcher.ACCOUNT_WELCOME_PAGE, welcomePresenter);

        regPresenter = new SocialRegPresenter(mContext,new SocialRegView(mContext,this));
        regPresenter.setAccountPageSwitcher(mAccountPageSwitcher);
        regPresenter.setLoginListener(loginListener);
        mAccountPagePresenterList.add(IAccountPageSwitcher.ACCOUNT_REG_PAGE, regPresenter);

        loginPresenter = new SocialLoginPresenter(mContext,new SocialLoginView(mContext,this));
        loginPresenter.setAccountPageSwitcher(mAccountPageSwitcher);
        loginPresenter.setLoginListener(loginListener);
        mAccountPagePresenterList.add(IAccountPageSwitcher.ACCOUNT_LOGIN_PAGE, loginPresenter);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void helpClick() {
        // Records the help-menu click event, then shows the help view.
        SqTrackActionManager.getInstance().trackAction(SqTrackAction.CLICK_HELP_MENU);
        AccountModImpl.showDoubtView(getContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Every back key press reports ACCOUNT_LOGIN_CANCEL to the listener, if one is set, and
        // then still falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(loginListener!=null){
                this.loginListener.onFailure(SDKError.ACCOUNT_LOGIN_CANCEL.code, SDKError.ACCOUNT_LOGIN_CANCEL.message);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
