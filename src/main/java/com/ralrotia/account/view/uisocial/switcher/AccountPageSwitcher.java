/*
 * Switches an account ViewPager to a requested page, first recording the tracking action that
 * matches the page constant.
 */
package com.ralrotia.account.view.uisocial.switcher;

import android.support.v4.view.ViewPager;

import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;

public class AccountPageSwitcher implements IAccountPageSwitcher {
    /**
     * Last requested page; it starts on the welcome page before any switch.
     */
    private int mCurPage = ACCOUNT_WELCOME_PAGE;
    private ViewPager mViewPager;
    public AccountPageSwitcher(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    @Override
    public void onSwitch(int page) {
         if (page==ACCOUNT_WELCOME_PAGE) {
             SqTrackActionManager.getInstance().trackAction(SqTrackAction.USER_REGISTER_PAGE);
        } else if (page==ACCOUNT_REG_PAGE){
             SqTrackActionManager.getInstance().trackAction(SqTrackAction.PHONE_REGISTER_PAGE);
        }else if (page==ACCOUNT_LOGIN_PAGE){
             SqTrackActionManager.getInstance().trackAction(SqTrackAction.USER_LOGIN_PAGE);
        }

        // A page matching no constant, such as 3, skips tracking but is still stored and passed to
        // the pager.
        mCurPage = page;
        mViewPager.setCurrentItem(mCurPage);
    }
}
