/*
 * Lazily creates one shared FastJsonApiImpl under a lock and returns it as the IJsonApi used by
 * the database layer.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.json;

import com.ixlerix.clientapp.module.jiexinapi.api.json.impl.FastJsonApiImpl;

/** 
 *  JSON 工具库 管理器
 */
public class JsonApiManager {

	private static IJsonApi mJsonApi;
	private static final Object mLock = new Object();

	/**
	 * The null check is repeated inside the lock so two threads racing past the first check still
	 * create only one instance.
	 */
	public static IJsonApi getJsonApi() {
		if (mJsonApi == null) {
			synchronized (mLock) {
				if (mJsonApi == null) {
					mJsonApi = new FastJsonApiImpl();
				}
			}
		}
		return mJsonApi;
	}
}
