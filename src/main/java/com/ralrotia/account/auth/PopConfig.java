/*
 * Parses a popup config from JSON with a code, a url and a needStop flag; code 1 or 2 means a
 * popup is shown, and code 2 also marks it as forced.
 */
package com.ralrotia.account.auth;

import org.json.JSONObject;

/**
 * 强制实名
 */
public class PopConfig {
    /**
     * code : 1
     * needStop : 1
     */
    private int code;
    private String url;
    private int needStop;

    public boolean getNeedStop() {
        // Only the exact value 1 counts as true; 0 from a missing key, or any other number, gives
        // false.
        return needStop == 1;
    }

    public void setNeedStop(int needStop) {
        this.needStop = needStop;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 判断是否需要显示弹框:code==1或者code==2显示弹窗，其他code不显示弹窗
     * @return 是否显示弹窗
     */
    public boolean isShow(){
        return code==1 || code ==2;
    }

    /**
     * 是否需要强制实名认证
     */
    public boolean isFocus(){
        // Code 2 also makes isShow true, so a forced popup is always one that is shown.
        return  code ==2;
    }
    public static PopConfig parseFromJson(JSONObject jsonObject) {
        PopConfig bean = new PopConfig();
        // A missing code becomes 0, so isShow and isFocus both return false.
        bean.setCode(jsonObject.optInt("code"));
        bean.setUrl(jsonObject.optString("url"));
        bean.setNeedStop(jsonObject.optInt("needStop"));
        return bean;
    }
}
