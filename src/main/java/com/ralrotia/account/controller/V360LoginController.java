/*
 * Supplies the 360-channel versions of the account dialogs, using the ui360 dialog classes in
 * place of the default ones. Each show method creates a new dialog on mContext with the caller's
 * listener and shows it immediately. Register and login share LoginDialog360 and are told apart
 * only by the third argument, 1 for register and 0 for login.
 */
package com.ralrotia.account.controller;

import android.app.Dialog;
import android.content.Context;

import com.belvazo.common.mod.account.ILoginListener;
import com.belvazo.common.track.SqTrackAction;
import com.belvazo.common.track.SqTrackActionManager;
import com.ralrotia.account.QrCodeInfo;
import com.ralrotia.account.view.IRegSuccessDialog;
import com.ralrotia.account.view.ui360.LoginDialog360;
import com.ralrotia.account.view.ui360.OneKeyRegisterDialog360;
import com.ralrotia.account.view.ui360.RegSuccessDialog360;

/**
 * 360 渠道登录相关 ui
 */
public class V360LoginController extends AbstractLoginController{

	public V360LoginController(Context context) {
		super(context);
	}
	
	@Override
	public void showRegisterDialog(ILoginListener consumer) {
		LoginDialog360 loginDialog = new LoginDialog360(mContext, consumer, 1);
		loginDialog.show();
	}

	@Override
	public void showLoginDialog(ILoginListener consumer) {
		LoginDialog360 loginDialog = new LoginDialog360(mContext, consumer, 0);
		loginDialog.show();
	}

	@Override
	public void showOneKeyRegisterDialog(ILoginListener loginListener) {
		// Records SMS_REGISTER_PAGE_V2, a different track event from the one the default
		// controller records for one-key registration.
		SqTrackActionManager.getInstance().trackAction(SqTrackAction.SMS_REGISTER_PAGE_V2);
		new OneKeyRegisterDialog360(mContext, loginListener).show();
	}

	@Override
	public void showRegSuccessDialog(String account, String password, QrCodeInfo qrCodeInfo, IRegSuccessDialog.EnterGameListener listener) {
		// The listener and QR info are set through the interface before showing. The cast to
		// Dialog below works only because RegSuccessDialog360 is also a Dialog.
		IRegSuccessDialog dialog = new RegSuccessDialog360(mContext, account, password);
		dialog.setEnterGameListener(listener);
		dialog.setQrCodeMessage(qrCodeInfo);
		((Dialog) dialog).show();
	}

}
