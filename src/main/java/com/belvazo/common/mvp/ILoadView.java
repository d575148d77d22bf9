package com.belvazo.common.mvp;

/**
 * 带加载状态的View
 */
public interface ILoadView extends IView {

    void showLoading();

    void hideLoading();
}
