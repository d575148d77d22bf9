/*
 * Runs the owning ConfirmDialog's positive listener, if one is set, and then dismisses that dialog
 * on every click.
 */
package com.belvazo.sdk.dialog;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    PositiveClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.positiveListener != null) {
            dialog.positiveListener.onClick(v);
        }
        dialog.dismiss();
    }
}
