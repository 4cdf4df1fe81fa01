/*
 * Hands out one lazily created DataCenterImpl as the shared IDataCenter.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.datacenter;

import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.impl.DataCenterImpl;

/**
 * 数据中心管理器
 *
 */
public class DataCenterManager {

	private static IDataCenter mDataCenter;
	private static final Object mLock = new Object();

	public static IDataCenter getDataCenter() {
		if (null == mDataCenter) {
			synchronized (mLock) {
				// Checked again under the lock so that two racing threads cannot each build one.
				if (null == mDataCenter) {
					mDataCenter = new DataCenterImpl();
				}
			}
		}

		return mDataCenter;
	}
}
