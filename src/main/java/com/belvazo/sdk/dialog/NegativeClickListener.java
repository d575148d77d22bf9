/*
 * Runs the owning ConfirmDialog's negative listener, if one is set, and then dismisses that dialog
 * on every click.
 */
package com.belvazo.sdk.dialog;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    NegativeClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.negativeListener != null) {
            dialog.negativeListener.onClick(v);
        }

        dialog.dismiss();
    }
}
