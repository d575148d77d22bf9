/*
 * Contract for views that supply the Android View they display.
 */
package com.ralrotia.account.view.uisocial;

import android.view.View;

import com.belvazo.common.mvp.IView;

public interface IViewPagerView extends IView{
    /**
     * 获取当前View
     */
    View getView();
}
