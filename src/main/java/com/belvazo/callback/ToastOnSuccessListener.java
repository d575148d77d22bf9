/*
 * On success, shows a toast saying the game state resets to the login screen and the user must log
 * in again. Failure is ignored, and nothing is shown.
 */
package com.belvazo.callback;

import com.belvazo.main.MainActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvazo.msdk.api.SQResultListener;

class ToastOnSuccessListener implements SQResultListener {
	final MainActivity activity;

	ToastOnSuccessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		Toast.makeText(activity, "重置游戏状态，回到游戏的登录界面，用户需要重新登录",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailture(int error, String msg) {
	}
};
