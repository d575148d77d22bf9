// Stand-in for the QQ/WeChat sign-in library com.social.sdk, which can't be had here: the platforms.
package com.social.sdk.platform;

/**
 * 第三方平台
 */
public enum PlatformType {
    QQ,
    WECHAT
}
