package com.belvazo.common.util;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * @param str 原文(UTF-8)
     * @return 32位十六进制MD5
     */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e("md5 error: " + e.getMessage());
            return "";
        }
    }
}
