/*
 * Shows the result of joining a room as a long toast. It lists roomname, memberid, anchorname and
 * timeout from the success bundle, or shows the failure message.
 */
package com.belvazo.callback;

import com.belvazo.main.MainActivity;
import android.os.Bundle;
import android.widget.Toast;

import com.belvazo.msdk.api.SQResultListener;

class RoomJoinResultListener implements SQResultListener {
	final MainActivity activity;

	RoomJoinResultListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		// All four values are read with getString, so timeout must be stored as a string; a
		// missing key or a value of another type prints "null".
		Toast.makeText(
				activity,
				"进入房间成功:\n roomname:" + bundle.getString("roomname")
						+ "\n memberid:" + bundle.getString("memberid")
						+ "\n anchorname:" + bundle.getString("anchorname")
						+ "\n timeout:" + bundle.getString("timeout"),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onFailture(int error, String msg) {
		Toast.makeText(activity, "进入房间失败:\n msg=" + msg, Toast.LENGTH_LONG).show();
	}
};
