/*
 * Callback for an account result: a Bundle on success, or a numeric code and message on failure.
 */
package com.ralrotia.account.view.uisocial.listener;

import android.os.Bundle;

public interface IAccountResultListener {
    void onSuccess (Bundle bundle);
    void onFailture (int code, String msg);
}
