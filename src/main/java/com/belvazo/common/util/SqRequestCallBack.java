package com.belvazo.common.util;

import com.belvazo.http.ResponseCallback;

/**
 * SqSdkHttpUtil 的请求回调，与 ResponseCallback 同一回调
 */
public interface SqRequestCallBack extends ResponseCallback {
}
