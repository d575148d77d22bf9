/*
 * Sends messages to the Android log under one fixed tag at error, info, debug or warn level, and
 * drops them all while isShowLog is false.
 */
package com.ralrotia.utils;

import android.util.Log;

@Deprecated
public class LogUtil {
	public static boolean isShowLog = true;

	public static void e(String msg) {
		if (isShowLog) {
			Log.e("sqsdk", msg);
		}
	}

	public static void i(String msg) {
		if (isShowLog) {
			Log.i("sqsdk", msg);
		}

	}

	public static void d(String msg) {
		if (isShowLog) {
			Log.d("sqsdk", msg);
		}
	}

	public static void w(String msg) {
		if (isShowLog) {
			Log.w("sqsdk", msg);
		}
	}
}
