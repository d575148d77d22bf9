/*
 * Callbacks that page views use to close the host dialog or open help.
 */
package com.ralrotia.account.view.uisocial;

import com.belvazo.common.mvp.ILoadView;

public interface ISoicalLoginDialog extends ILoadView {

    void closeDialog();

    void helpClick();
}
