/*
 * Calls every payment screen accepts for success, short messages and failures.
 */
package com.ralrotia.order.view;

import com.belvazo.common.mvp.ILoadView;

/**
 * 支付页面共有view
 *
 */

public interface IBasePayView extends ILoadView {

    void paySuccess();

    void showToast(String msg);

    void onFailure(int code, String msg);
}
