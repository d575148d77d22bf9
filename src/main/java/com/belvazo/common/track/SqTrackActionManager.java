package com.belvazo.common.track;

import com.belvazo.common.util.LogUtil;
import com.belvazo.sdk.track.TrackManager;

/**
 * SDK统计，交给 TrackManager 上报
 */
public class SqTrackActionManager {

    private static SqTrackActionManager instance;

    public static synchronized SqTrackActionManager getInstance() {
        if (instance == null) {
            instance = new SqTrackActionManager();
        }
        return instance;
    }

    public void trackAction(SqTrackAction action) {
        TrackManager.getInstance().track(action);
    }

    public void trackAction(SqTrackAction action, boolean hasLogin) {
        TrackManager.getInstance().trackWithUser(action, hasLogin);
    }

    public void trackAction(SqTrackAction action, String extra) {
        LogUtil.i("track " + action + " extra: " + extra);
        TrackManager.getInstance().track(action);
    }
}
