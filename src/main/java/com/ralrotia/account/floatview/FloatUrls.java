/*
 * Shared, mutable static URLs; CommonFloatMenuLayout shows an item only when its URL here is
 * non-empty at the time the menu is built.
 */
package com.ralrotia.account.floatview;

public class FloatUrls {

    public static String POP_CHANGEACCOUNT = "";

    public static String POP_USER_URL = ""; // 洋葱头
    public static String POP_BBS_URL = ""; // 论坛
    public static String POP_GL_URL = ""; // 攻略
    public static String POP_CARD_URL = ""; // 礼包
    public static String POP_HELP_URL = ""; // 帮助

}
