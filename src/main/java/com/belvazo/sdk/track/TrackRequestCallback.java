/*
 * Receives the result of one event post and only logs it, with the event, under TrackManager's tag
 * for both success and failure; nothing is retried.
 */
package com.belvazo.sdk.track;

import android.util.Log;

import com.belvazo.http.ResponseCallback;

class TrackRequestCallback implements ResponseCallback {
    final TrackManager manager;
    final ClickEvent action;

    TrackRequestCallback(TrackManager manager, ClickEvent action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public void onRequestSuccess(String resp) {
        Log.d(TrackManager.TAG, "event:" + action.toString() + "\t" + resp);
    }

    @Override
    public void onRequestError(String err) {
        Log.d(TrackManager.TAG, "event:" + action.toString() + "\t" + err);
    }
}
