/*
 * Reports a payment request as a long toast. Success only confirms that the request was sent,
 * because the final result is decided by the server, and failure shows the message text alone.
 */
package com.belvazo.callback;

import com.belvazo.main.MainActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvazo.msdk.api.SQResultListener;

class PlainToastListener implements SQResultListener {
	final MainActivity activity;

	PlainToastListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		Toast.makeText(activity, "成功发起充值请求(充值结果以服务端为准)",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailture(int error, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
	}
};
