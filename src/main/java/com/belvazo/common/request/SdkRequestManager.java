package com.belvazo.common.request;

import android.content.Context;

import com.belvazo.msdk.config.ConfigManager;

import java.util.Map;

/**
 * SDK接口请求：公共参数加接口参数，签名后发到配置的根地址加路径
 */
public class SdkRequestManager extends BaseRequestManager {

    public SdkRequestManager(Context context) {
        super(context);
    }

    public void send(String path, Map<String, String> extra, BaseRequestCallback callback) {
        Map<String, String> params = generateBaseParams();
        params.putAll(extra);
        params.put("sign", sign(params));
        sendRequest(ConfigManager.getInstance(mContext).getBaseUrl() + path, params, callback);
    }
}
