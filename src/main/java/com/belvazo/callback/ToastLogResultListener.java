/*
 * Handles a share result. Success shows a toast and writes an info log, while failure only writes
 * an info log, so the user sees nothing when sharing fails.
 */
package com.belvazo.callback;

import com.belvazo.main.MainActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvazo.msdk.api.SQResultListener;
import com.ralrotia.utils.LogUtil;

/**
 * 分享回调用
 * 
 */
class ToastLogResultListener implements SQResultListener {
	final MainActivity activity;

	ToastLogResultListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
		LogUtil.i("分享onSuccess");
	}

	@Override
	public void onFailture(int error, String msg) {
		LogUtil.i("分享onFailture");
	}
};
