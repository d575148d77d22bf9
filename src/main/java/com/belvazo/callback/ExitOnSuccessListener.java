/*
 * Handles the result of a logout request. Success shows a toast and then ends the process. Failure
 * treats the logout as cancelled and only shows a toast.
 */
package com.belvazo.callback;

import com.belvazo.main.MainActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvazo.msdk.api.SQResultListener;

/**
 * 退出回调用
 * 
 */
class ExitOnSuccessListener implements SQResultListener {
	final MainActivity activity;

	ExitOnSuccessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		Toast.makeText(activity, "登出完成，请处理游戏逻辑(例如清理资源、退出游戏等)",
				Toast.LENGTH_LONG).show();
		// This ends the whole process with status 0 right after the toast is queued, so no game
		// code runs after a successful logout.
		System.exit(0);
	}

	@Override
	public void onFailture(int error, String msg) {
		Toast.makeText(activity, "取消登出，则不做退出处理，继续游戏",
				Toast.LENGTH_LONG).show();
	}
};
