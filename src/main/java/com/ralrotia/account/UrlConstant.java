package com.ralrotia.account;

/**
 * 账号模块打开的网页地址，由SDK根地址拼成(AccountModImpl 初始化时设置)
 */
public class UrlConstant {

    /** 忘记密码 */
    public static String FORGET_PWD = "";
    /** 用户协议(服务条款) */
    public static String USER_AGREE = "";
}
