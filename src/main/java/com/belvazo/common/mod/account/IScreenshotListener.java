/*
 * Callback that supplies a Bitmap to use as a screenshot.
 */
package com.belvazo.common.mod.account;

import android.graphics.Bitmap;

public interface IScreenshotListener {
	 public Bitmap createScreenshot();
}
