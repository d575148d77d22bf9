// Stand-in for the QQ/WeChat sign-in library com.social.sdk, which can't be had here: the sign-in answer.
package com.social.sdk.common.listener;

import android.os.Bundle;

import com.social.sdk.platform.PlatformType;

/**
 * 授权结果：成功带回 openid、access_token、code
 */
public interface OnAuthListener {

    void onSuccess(PlatformType type, Bundle bundle);

    void onCancel(PlatformType type);

    void onFailure(PlatformType type, String errMsg);
}
