/*
 * Page indices that AccountPageSwitcher uses as ViewPager positions, plus the switch callback.
 */
package com.ralrotia.account.view.uisocial.switcher;

public interface IAccountPageSwitcher {
    int ACCOUNT_WELCOME_PAGE = 0;
    int ACCOUNT_REG_PAGE = 1;
    int ACCOUNT_LOGIN_PAGE = 2;
    void onSwitch(int page);
}
