package com.belvazo.msdk.api;

import android.os.Bundle;

/**
 * SDK给游戏的结果回调
 */
public interface SQResultListener {

    void onSuccess(Bundle result);

    void onFailture(int code, String msg);
}
