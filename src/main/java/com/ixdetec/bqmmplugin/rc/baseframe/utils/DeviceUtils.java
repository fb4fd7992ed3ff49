/*
 * Static helpers that report the OS release string, keep a random per-install identifier in the
 * default shared preferences, and ask ConnectivityManager about overall and Wi-Fi connectivity.
 * Each method stands alone, and the network checks use the Context only to reach the system
 * service.
 */
package com.ixdetec.bqmmplugin.rc.baseframe.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.UUID;

@SuppressLint({"SimpleDateFormat", "NewApi"}) public final class DeviceUtils {
	/**
	 * 获取os版本号
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	// Returns the UUID stored under "identity". The first call generates one and commits it, so
	// later calls return the same value until the app's preferences are cleared. commit() writes
	// synchronously before the value is returned.
	public static String getDeviceId(Context context) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		String deviceId = prefs.getString("identity", null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			prefs.edit().putString("identity", deviceId).commit();
		}
		return deviceId;
	}

	/**
	 * 是否有可用网络
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkConnected(Context context) {
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This checks that an active network exists and has finished connecting.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// With no active network the result is false, and a network that is still connecting also
		// gives false.
		return info != null && info.isConnected();
	}

	/**
	 * Wifi是否已连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnected(Context context) {
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager connectivityManager = (ConnectivityManager) (context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Only the CONNECTED state counts; CONNECTING, SUSPENDED and every other state return
		// false.
		NetworkInfo.State state = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();
		return NetworkInfo.State.CONNECTED == state;

	}

}
