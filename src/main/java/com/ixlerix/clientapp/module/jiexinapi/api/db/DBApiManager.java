/*
 * Lazily builds one shared DBApiImpl behind a lock and hands it out as the IDBApi for every
 * caller.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.db;

import com.ixlerix.clientapp.module.jiexinapi.api.db.impl.DBApiImpl;

/**
 * 数据存储管理器 管理器
 * 
 */
public class DBApiManager {

	private static IDBApi mDBApi;
	private static final Object mLock = new Object();

	public static IDBApi getDBApi() {
		if (mDBApi == null) {
			synchronized (mLock) {
				if (mDBApi == null) {
					mDBApi = new DBApiImpl();
				}
			}
		}
		return mDBApi;
	}
}
