package com.ralrotia.account;

/**
 * 账号模块的服务端配置(初始化的 MActiveEvent 下发)
 */
public class AccountConfig {

    /** 推广应用的包名 */
    public static String packageName = "";
    /** 推广应用的下载地址 */
    public static String downinfo_url = "";
    /** 登录界面跑马灯提示 */
    public static String tips_downinfo = "";
    /** 帮助界面复制的内容 */
    public static String doubtGuideCopyContent = "";
    /** 帮助界面的说明 */
    public static String doubtGuideContent = "";
    /** 没有帐号时是否先显示一键注册 */
    public static boolean oneKeyReg = false;
}
