package com.ralrotia.utils;

/**
 * 标准Base64，沿用 com.belvazo.common.util.Base64
 */
public class Base64 extends com.belvazo.common.util.Base64 {
}
