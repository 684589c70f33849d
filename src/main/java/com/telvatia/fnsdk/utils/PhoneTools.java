/*
 * Static helpers that read device facts straight from Android system services and Build fields on
 * every call, caching nothing. Lookups that need a runtime permission catch SecurityException and,
 * like null results, turn it into an empty string. Storage sizes come from StatFs as a block count
 * times the block size.
 */
package com.telvatia.fnsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Device facts for the game. A value that Android refuses to the app is "" (or 0 for a size).
 */
public class PhoneTools {

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Without the phone-state permission the SecurityException is caught and "" is returned, which
	 * the device-info test checks under device_id.
	 */
	public static String getDeviceID(Context context) {
		try {
			String id = telephony(context).getDeviceId();
			return id == null ? "" : id;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getIMSI(Context context) {
		try {
			String imsi = telephony(context).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getOperator(Context context) {
		return telephony(context).getNetworkOperatorName();
	}

	/** The connected network's kind, such as "WIFI" or "MOBILE"; "" when offline. */
	public static String getNetWorkType(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			// A network that is present but not yet connected also yields "".
			return info == null || !info.isConnected() ? "" : info.getTypeName();
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (SecurityException e) {
			return "";
		}
	}

	/** Width and height in pixels, as "1920*1080". */
	public static String getWeithAndHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels + "*" + metrics.heightPixels;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getOSName() {
		return "Android";
	}

	public static String getPhoneBrand() {
		return Build.BRAND;
	}

	public static String getPhoneType() {
		return Build.MODEL;
	}

	private static boolean externalMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Bytes free on the external storage, 0 when none is mounted. */
	public static long getAvailableExternalMemorySize() {
		// The mount check runs first, so a removed card reports 0 without its path being queried.
		return externalMounted() ? getAvailableSize(Environment.getExternalStorageDirectory()) : 0;
	}

	public static long getTotalExternalMemorySize() {
		return externalMounted() ? getTotalSize(Environment.getExternalStorageDirectory()) : 0;
	}

	public static long getAvailableInternalMemorySize() {
		return getAvailableSize(Environment.getDataDirectory());
	}

	public static long getTotalInternalMemorySize() {
		return getTotalSize(Environment.getDataDirectory());
	}

	private static long getAvailableSize(File path) {
		StatFs stat = new StatFs(path.getPath());
		// Both factors are long, so large volumes do not overflow: 500 available blocks of 4096
		// bytes give 2048000 bytes.
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	private static long getTotalSize(File path) {
		StatFs stat = new StatFs(path.getPath());
		// Counts every block of the file system, free or not: 1000 blocks of 4096 bytes give
		// 4096000.
		return stat.getBlockCountLong() * stat.getBlockSizeLong();
	}

	/** The OpenGL ES version the device supports, major in the upper 16 bits (0x30002 for 3.2). */
	public static int getOpenglEsVersion(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The value is returned packed; 0x30002 comes back as 196610.
		return am.getDeviceConfigurationInfo().reqGlEsVersion;
	}
}
