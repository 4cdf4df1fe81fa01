/*
 * Lazily creates one shared NetWorkApiImpl under a lock and returns it as the INetWorkApi every
 * caller uses.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.network;

import com.ixlerix.clientapp.module.jiexinapi.api.network.impl.NetWorkApiImpl;

/** 
 * 网络请求管理器
 */
public class NetWorkApiManager {
	private static INetWorkApi mHttpApi;
	private static final Object mLock = new Object();

	/**
	 * Callers must still call init on the returned instance once; creating it here does not set
	 * its Application.
	 */
	public static INetWorkApi getHttpApi() {
		if (mHttpApi == null) {
			synchronized (mLock) {
				if (mHttpApi == null) {
					mHttpApi = new NetWorkApiImpl();
				}
			}
		}
		return mHttpApi;
	}
}
