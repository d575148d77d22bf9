/*
 * Holds two version strings as public constants.
 */
package com.belvazo.common.util;

public class VersionUtil {
	//sdk版本号
	public static final String sdkVersion = "3.6.0";
	
	public static final String gwversion = "1.3.0";
}
