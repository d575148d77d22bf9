/*
 * Reports the outcome of an account switch made from the floating window as a long toast: success
 * lists the token, gid and pid strings from the result bundle, and failure shows the message.
 */
package com.belvazo.callback;

import com.belvazo.main.MainActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvazo.msdk.api.SQResultListener;

class CredentialToastListener implements SQResultListener {
	final MainActivity activity;

	CredentialToastListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		// A key missing from the bundle gives null, which the concatenation prints as "null".
		Toast.makeText(
				activity,
				"悬浮窗切换账号成功:\n token:" + bundle.getString("token")
						+ "\n gid:" + bundle.getString("gid") + "\n pid:"
						+ bundle.getString("pid"), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailture(int error, String msg) {
		Toast.makeText(activity, "悬浮窗切换账号失败:\n msg=" + msg,
				Toast.LENGTH_LONG).show();
	}
};
