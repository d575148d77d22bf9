/*
 * View contract for the post-registration dialog that shows QR code details and reports entering
 * the game or cancelling.
 */
package com.ralrotia.account.view;

import com.belvazo.common.mvp.IView;
import com.ralrotia.account.QrCodeInfo;

public interface IRegSuccessDialog extends IView {
    interface EnterGameListener {
        void enterGame();
        void cancel();
    }

    void setQrCodeMessage(QrCodeInfo qrCodeInfo);
    void setEnterGameListener(EnterGameListener enterGameListener);
}
