package com.ixlerix.clientapp.module.jiexinapi.api.json;

/**
 * Converts JSON strings to typed objects and objects back to JSON.
 */
public interface IJsonApi {
	
	/**
	 * 字符串转JO
	 */
	<T> T parseObject(String jsonString, Class<T> clazz);


	/**
	 * JO转字符串
	 */
	String toJsonString(Object object);
}
