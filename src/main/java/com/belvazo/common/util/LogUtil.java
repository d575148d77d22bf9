package com.belvazo.common.util;

/**
 * SDK日志，沿用 com.ralrotia.utils.LogUtil 的实现
 */
public class LogUtil extends com.ralrotia.utils.LogUtil {
}
