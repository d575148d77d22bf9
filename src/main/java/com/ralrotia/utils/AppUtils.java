package com.ralrotia.utils;

/**
 * 沿用 com.belvazo.common.util.AppUtils(在SDK网页对话框里打开地址等)
 */
public class AppUtils extends com.belvazo.common.util.AppUtils {
}
