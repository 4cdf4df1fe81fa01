/*
 * Numeric error codes offset from a common base, used in RequestResult statuses.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.error;

/**
 * 错误码
 *
 */
public class ErrorCode {

	private static final int ERR_BASE = 1000;
	/**
	 * ERR_UNKNOWN is 1001 and ERR_JSON_PARSER is 1002.
	 */
	public static final int ERR_UNKNOWN = ERR_BASE + 1 /* 未知错误 */;
	public static final int ERR_JSON_PARSER = ERR_BASE + 2 /* Json解析错误 */;

}
