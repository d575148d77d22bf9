/*
 * Supplies the default account dialogs for AbstractLoginController. Each show method builds a new
 * dialog on mContext, hands it the caller's listener, and shows it at once. No state is kept
 * between calls beyond the context the superclass holds.
 */
package com.ralrotia.account.controller;

import android.app.Dialog;
import android.content.Context;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.ralrotia.account.QrCodeInfo;
import com.ralrotia.account.view.IRegSuccessDialog;
import com.ralrotia.account.view.ui.LoginDialog;
import com.ralrotia.account.view.ui.OneKeyRegisterDialog;
import com.ralrotia.account.view.ui.RegSuccessDialog;

/**
 * 原始登录相关 ui
 */
public class OriginLoginController extends AbstractLoginController{
	
	
	public OriginLoginController(Context context) {
		super(context);
	}

	/** 注册界面 */
	@Override
	public void showRegisterDialog(ILoginListener consumer) {
		// Register and login share LoginDialog and differ only in the third argument: 1 here and 0
		// in showLoginDialog.
		LoginDialog loginDialog = new LoginDialog(mContext, consumer, 1);
		loginDialog.show();
	}

	/** 登陆界面 */
	@Override
	public void showLoginDialog(ILoginListener consumer) {
		LoginDialog loginDialog = new LoginDialog(mContext, consumer, 0);
		loginDialog.show();
	}
	
	/** 一键注册 */
	@Override
	public void showOneKeyRegisterDialog(ILoginListener loginListener) {
		// The event is tracked before the dialog is built, so it is recorded even if building or
		// showing the dialog fails.
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.ENTER_REGISTER_ONE_CLICK_VIEW);
		new OneKeyRegisterDialog(mContext, loginListener).show();
	}

	@Override
	public void showRegSuccessDialog(String account, String password, QrCodeInfo qrCodeInfo, IRegSuccessDialog.EnterGameListener listener) {
		// The listener and QR info are set through IRegSuccessDialog before showing. The cast to
		// Dialog below works only because RegSuccessDialog is also a Dialog.
		IRegSuccessDialog dialog = new RegSuccessDialog(mContext, account, password);
		dialog.setEnterGameListener(listener);
		dialog.setQrCodeMessage(qrCodeInfo);
		((Dialog) dialog).show();
	}

}
