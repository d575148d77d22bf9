/*
 * Presenter lifecycle contract: initData loads data and detachView releases the view.
 */
package com.belvazo.common.mvp;

/**
 * Presenter的接口
 */

public interface IPresenter {
    void initData();
    void detachView();
}
