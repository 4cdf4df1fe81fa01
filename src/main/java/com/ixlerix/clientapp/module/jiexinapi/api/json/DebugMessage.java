/*
 * Writes long text to logcat in pieces, because a single Log.i call cannot carry an arbitrarily
 * long message.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.json;

import android.util.Log;

/**
 * 提供一个统一展示日志的工具类.
 * 
 */
public class DebugMessage {

	/**
	 * 展示信息
	 */
	public static void show(String tag, String consultstr) {
		// consultstr must be non-null, and text that is empty after trimming logs nothing.
		consultstr = consultstr.trim();
		int index = 0;
		int maxLength = 4000;
		String sub;
		// Splits into slices of 4000 characters; a 9000-character message logs as 4000, 4000 and
		// 1000 characters, each trimmed first.
		while (index<consultstr.length()) {
			if (consultstr.length() <= index + maxLength) {
				sub = consultstr.substring(index);
			} else {
				sub = consultstr.substring(index, index + maxLength);
			}
			index += maxLength;
			Log.i(tag, sub.trim());
		}
	}
}
