/*
 * Every query goes through activeNetwork, which yields null for a null context or a missing
 * ConnectivityManager. Callers then get "not connected" instead of an exception.
 * getCurrentNetworkType turns getNetworkClass's number into a display label.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.network.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络与蓝牙状态。getNetworkClass 的返回值：-101 为 wifi，-1 为无网络，1/2/3 为 2G/3G/4G，0 为未知。
 */
public class NetWorkUtil {

	public static final int NETWORK_WIFI = -101;
	public static final int NETWORK_NONE = -1;

	/**
	 * The active network itself may also be null when nothing is connected; both null cases are
	 * handled the same way by the callers below.
	 */
	private static NetworkInfo activeNetwork(Context context) {
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	/**
	 * 网络是否可用
	 */
	public static boolean IsNetWorkEnable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * Gives the same answer as IsNetWorkEnable under another name.
	 */
	public static boolean isNetworkConnected(Context context) {
		return IsNetWorkEnable(context);
	}

	/**
	 * 蓝牙是否已打开
	 */
	public static boolean getBlueTooth() {
		// getDefaultAdapter is null on devices without Bluetooth, and those count as off.
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	public static int getNetworkClass(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		// Wi-Fi is checked before the subtype, because the subtype table below only applies to
		// cellular links.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NETWORK_WIFI;
		}
		// Subtypes are grouped by generation. For example, LTE gives 3, which
		// getCurrentNetworkType shows as 4G. Any subtype not listed gives 0, shown as unknown.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return 1;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return 2;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return 3;
		default:
			return 0;
		}
	}

	public static String getCurrentNetworkType(Context context) {
		switch (getNetworkClass(context)) {
		case NETWORK_WIFI:
			return "Wi-Fi";
		case NETWORK_NONE:
			return "无";
		case 1:
			return "2G";
		case 2:
			return "3G";
		case 3:
			return "4G";
		default:
			return "未知";
		}
	}
}
