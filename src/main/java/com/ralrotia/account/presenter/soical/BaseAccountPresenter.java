/*
 * Shared base for the account page presenters. It holds an optional page switcher and an optional
 * login listener that subclasses report success to. Page changes go through onSwitch, and each
 * subclass supplies its page's View through getView.
 */
package com.ralrotia.account.presenter.soical;

import android.content.Context;
import android.view.View;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.mvp.BasePresenter;
import com.belvazo.common.mvp.IView;
import com.ralrotia.account.view.uisocial.switcher.IAccountPageSwitcher;

public abstract class BaseAccountPresenter<K extends IView> extends BasePresenter<K> {
	
	private IAccountPageSwitcher mAccountPageSwitcher;

	protected ILoginListener mLoginListener;

	public BaseAccountPresenter(Context context, K view) {
		super(context, view);
	}
	
	/**
	 * 切换页面
	 * @param switcher
	 */
	public void setAccountPageSwitcher(IAccountPageSwitcher switcher) {
		this.mAccountPageSwitcher = switcher;
	}

	/**
	 * 设置登录监听
	 * @param listener
	 */
	public void setLoginListener(ILoginListener listener){
		this.mLoginListener = listener;
	}


	/**
	 * 获取Presenter对应的View视图
	 * @return
	 */
	public abstract View getView();
	
	
	/**
	 * Does nothing when no switcher has been set, so a page change requested before
	 * setAccountPageSwitcher is dropped.
	 */
	public void onSwitch(int to) {
		if (mAccountPageSwitcher != null) {
			mAccountPageSwitcher.onSwitch(to);
		}
	}
	
}
