/*
 * Shows the result of leaving a room as a long toast. The success bundle is never read, and
 * failure shows the message but ignores the error code.
 */
package com.belvazo.callback;

import com.belvazo.main.MainActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvazo.msdk.api.SQResultListener;

class RoomExitResultListener implements SQResultListener {
	final MainActivity activity;

	RoomExitResultListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		Toast.makeText(activity, "退出房间成功，cp在此进行相应处理-更新播放按钮ui",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailture(int error, String msg) {
		Toast.makeText(activity, "退出房间失败:\n msg=" + msg, Toast.LENGTH_LONG)
				.show();
	}
};
