/*
 * Holds the SDK's process-wide settings in static fields, read and written through static getters
 * and setters. Each of the two init methods builds the shared AuthClient against one fixed base
 * URL. initWithCredentials stores the key and secret. initAnonymous stores push and app tokens and
 * reuses whatever app key is already set. Two setters do more than store a value: setPlatformName
 * adds a prefix, and setChannel reloads the string table.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthClient;

public class SdkConfig {
	private static AuthClient sopClient;
	/**
	 * Base URL passed to every AuthClient that this class builds.
	 */
	private static String apiBaseUrl = "http://sop.service.example/api";
	
	private static String deviceId;
	private static String userId;
	public static AuthClient getSopClient()
	{
		return sopClient;
	}
	
	public static void setDeviceId(String deviceId)
	{
		SdkConfig.deviceId = deviceId;
	}
	/**
	 * Replaces any earlier client and records the key and secret that it was built with.
	 */
	public static void initWithCredentials(String appKey, String appSecret)
	{
		sopClient = new AuthClient(apiBaseUrl, appKey, appSecret);
		setAppKey(appKey);
		setAppSecret(appSecret);
	}
	
	public static String getDeviceId()
	{
		return deviceId;
	}
	
	public static void setUserId(String userId)
	{
		SdkConfig.userId = userId;
	}
	
	/**
	 * Uses appKey as currently set, with an empty secret. Unless setAppKey or initWithCredentials
	 * ran first, the client gets a null key.
	 */
	public static void initAnonymous(String pushToken, String appToken)
	{
		sopClient = new AuthClient(apiBaseUrl, appKey, "");
		setPushToken(pushToken);
		setAppToken(appToken);
	}
	
	public static String getUserId()
	{
		return userId;
	}
	
	private static String appKey;
	private static String appSecret;
	private static String appVersion;
	private static String platformName;
	private static String locale;
	private static String channel;
	private static String pushToken;
	private static String appToken;
	
	public static void setPlatformName(String platformName)
	{
		// Stores the value with an Android prefix, so "5.1" is kept as "Android5.1".
		SdkConfig.platformName = "Android" + platformName;
	}
	public static String getPlatformName()
	{
		return SdkConfig.platformName;
	}
	
	public static void setLocale(String locale)
	{
		SdkConfig.locale = locale;
	}
	public static String getLocale()
	{
		return SdkConfig.locale;
	}
	
	public static void setChannel(String channel)
	{
		SdkConfig.channel = channel;
		// Reloads the shared string table each time the channel changes.
		app.sticker.StringProvider.strings = app.sticker.StringProvider.loadStrings();
	}
	public static String getChannel()
	{
		return SdkConfig.channel;
	}
	
	public static void setPushToken(String pushToken)
	{
		SdkConfig.pushToken = pushToken;
	}
	public static String getPushToken()
	{
		return SdkConfig.pushToken;
	}

	public static void setAppToken(String appToken) {
		SdkConfig.appToken = appToken;
	}

	public static String getAppToken() {
		return appToken;
	}
	
	public static void setAppKey(String appKey)
	{
		SdkConfig.appKey = appKey;
	}
	public static String getAppKey()
	{
		return SdkConfig.appKey;
	}
	
	public static void setAppSecret(String appSecret)
	{
		SdkConfig.appSecret = appSecret;
	}
	public static String getAppSecret()
	{
		return SdkConfig.appSecret;
	}
	
	public static void setAppVersion(String appVersion)
	{
		SdkConfig.appVersion = appVersion;
	}
	public static String getAppVersion()
	{
		return SdkConfig.appVersion;
	}
}
