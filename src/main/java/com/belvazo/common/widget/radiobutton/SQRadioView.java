/*
 * Image view that exposes a checked flag through its drawable state, so a state-list drawable can
 * show a different image when the view is checked.
 */
package com.belvazo.common.widget.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SQRadioView extends ImageView implements Checkable {
	public SQRadioView(Context context) {
		super(context);
	}

	public SQRadioView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SQRadioView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// Asks the parent for one extra slot, so state_checked can be merged in without
		// overflowing the array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (this.mChecked) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	public void setChecked(boolean mChecked) {
		this.mChecked = mChecked;
		// Refreshing makes the view rebuild its state through onCreateDrawableState, so the new
		// flag shows at once.
		refreshDrawableState();
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void toggle() {

	}

	/**
	 * This single attribute is merged into the drawable state while the view is checked.
	 */
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	private boolean mChecked;
}
