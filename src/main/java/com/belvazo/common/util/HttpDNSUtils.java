package com.belvazo.common.util;

/**
 * HTTPDNS 查询编码：域名以UTF-8十六进制传出，应答同样解码为 "ip;ip,ttl"
 */
public class HttpDNSUtils {

    public static String enEBC(String host) {
        StringBuilder sb = new StringBuilder();
        for (byte b : host.getBytes()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String deEBC(String body) {
        String hex = body.trim();
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes);
    }
}
