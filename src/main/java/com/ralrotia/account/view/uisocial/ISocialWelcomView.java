/*
 * View contract for the welcome page, whose presenter reports a finished login through
 * loginSuccess.
 */
package com.ralrotia.account.view.uisocial;

import com.ralrotia.account.presenter.soical.ISoicalWelcomePresenter;

import java.util.Map;

public interface ISocialWelcomView extends ISoicalView<ISoicalWelcomePresenter> {

    void loginSuccess(Map<String, String> loginInfo);
}
