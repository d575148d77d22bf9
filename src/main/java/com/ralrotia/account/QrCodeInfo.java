package com.ralrotia.account;

/**
 * 注册成功界面的二维码信息(注册接口下发)
 */
public class QrCodeInfo {

    private String content;

    public String getContent() {
        return content;
    }
}
