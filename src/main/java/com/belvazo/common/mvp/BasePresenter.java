/*
 * Presenter base that holds a Context and a typed view. initData does nothing by default, and
 * detachView logs the view's class before dropping the reference.
 */
package com.belvazo.common.mvp;

import android.content.Context;

import com.belvazo.common.util.LogUtil;

/**
 * Presenter的基类
 */

public class BasePresenter<T extends IView> implements IPresenter {
    protected Context context;
    protected T mView;

    public BasePresenter(Context context, T view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void detachView() {
        if (mView != null) {
            LogUtil.i(mView.getClass().getName() + " detach from window");
        }
        // After detach mView is null, so subclass code that runs later must check it before use.
        mView = null;
    }
}
