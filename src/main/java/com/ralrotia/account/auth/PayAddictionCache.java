/*
 * Keeps one process-wide parsed config in a static field: savePayAddictionConfig replaces it,
 * clearPayAddictionConfig drops it, and the two readers fall back to defaults while it is null.
 */
package com.ralrotia.account.auth;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAddictionCache {
    public static PayAddictionBean payAddictionBean;

    /**
     * 缓存支付防沉迷配置
     */
    public static void savePayAddictionConfig(String string) {
        try {
            JSONObject jsonObject = new JSONObject(string);
            // The field is assigned only after parsing succeeds, so malformed JSON leaves the
            // previous config in place.
            payAddictionBean = PayAddictionBean.parseFromJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 清空支付防沉迷配置
     */
    public static void clearPayAddictionConfig() {
        payAddictionBean = null;
    }

    public static boolean allowRecharge() {
        // With no config stored, recharge is allowed.
        if (payAddictionBean == null) {
            return true;
        } else {
            return payAddictionBean.getAllowRecharge();
        }
    }

    public static String toastContent() {
        // Callers get an empty message rather than null when no config is stored.
        String toastContent = "";
        if (payAddictionBean != null) {
            toastContent = payAddictionBean.getToastContent();
        }
        return toastContent;
    }
}
