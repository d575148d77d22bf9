package com.belvazo.sdk.track;

import com.belvazo.common.track.SqTrackAction;

/**
 * 统计事件：TrackManager 上报的类型，事件都在 SqTrackAction 中
 */
public interface ClickEvent {

    ClickEvent CLICK_FLOAT_VIEW_ACCOUNT = SqTrackAction.FLOAT_VIEW_ACCOUNT;
    ClickEvent CLICK_FLOAT_VIEW_GONG_LUE = SqTrackAction.FLOAT_VIEW_STRATEGY;
    ClickEvent CLICK_FLOAT_VIEW_HELP = SqTrackAction.FLOAT_VIEW_HELP;
    ClickEvent CLICK_FLOAT_VIEW_CHANGE_ACCOUNT = SqTrackAction.FLOAT_VIEW_CHANGE_ACCOUNT;

    String getEventName();
}
