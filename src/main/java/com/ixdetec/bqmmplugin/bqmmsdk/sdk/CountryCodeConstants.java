/*
 * String constants for a country dialing code, where "-1" means none.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

/**
 * 国家代码常量类
 */
public class CountryCodeConstants {
	public static final String NO_COUNTRY_CODE = "-1";  // 未指定国家代码
	public static final String CHINA_COUNTRY_CODE = "+86";  // 中国国家代码
}
