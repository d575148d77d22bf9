package com.belvazo.http;

import com.belvazo.common.util.HttpDNSUtils;

/**
 * HTTPDNS 编解码，交给 HttpDNSUtils
 */
public class DnsCodec {

    public static String encode(String host) {
        return HttpDNSUtils.enEBC(host);
    }

    public static String decode(String body) {
        return HttpDNSUtils.deEBC(body);
    }
}
