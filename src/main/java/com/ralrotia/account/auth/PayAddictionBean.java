/*
 * Holds one set of pay limit settings parsed from a JSON object: a result code, a message to show,
 * and a recharge flag that reads as true only when its stored int is exactly 1.
 */
package com.ralrotia.account.auth;

import org.json.JSONObject;

public class PayAddictionBean {
    private int code;
    private String toastContent;

    private int allowRecharge;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getToastContent() {
        return toastContent;
    }

    public void setToastContent(String toastContent) {
        this.toastContent = toastContent;
    }

    public boolean getAllowRecharge() {
        return allowRecharge == 1;
    }

    public void setAllowRecharge(int allowRecharge) {
        this.allowRecharge = allowRecharge;
    }

    /**
     * optInt gives 0 for a missing or non-numeric key, so an absent allowRecharge makes
     * getAllowRecharge return false.
     */
    public static PayAddictionBean parseFromJson(JSONObject jsonObject) {
        PayAddictionBean bean = new PayAddictionBean();
        bean.setCode(jsonObject.optInt("code"));
        bean.setToastContent(jsonObject.optString("toastContent"));
        bean.setAllowRecharge(jsonObject.optInt("allowRecharge"));
        return bean;
    }
}
