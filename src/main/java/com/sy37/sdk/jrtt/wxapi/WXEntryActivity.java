package com.sy37.sdk.jrtt.wxapi;

import com.belvazo.msdk.share.wx.SQWXEntryActivity;

/**
 * 微信分享回调入口，需继承 SQWXEntryActivity
 */
public class WXEntryActivity extends SQWXEntryActivity{
}
