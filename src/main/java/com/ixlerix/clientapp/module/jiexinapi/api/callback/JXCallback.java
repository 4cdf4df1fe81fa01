/*
 * Declares the callback interfaces through which the data layer returns results. Network replies
 * report success or error along with a RequestResult, local reads report success only, and uploads
 * and downloads report success, error and progress as total and loaded amounts.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.callback;

import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

/**
 * 数据回调
 */
public interface JXCallback {
	/**
	 * 获取网络数据
	 * 
	 * @param <ResultType>
	 */
	interface RequestCallback<ResultType> {

		/**
		 * 网络访问成功时调用
		 * @param data
		 * @param result
		 */
		void onNetDataSuccess(ResultType data, RequestResult result);

		/**
		 *网络访问请求失败时调用
		 * @param result
		 */
		void onNetDataError(RequestResult result);

	}

	/**
	 * 获取本地数据
	 * 
	 * @param <ResultType>
	 */
	interface LocalDataCallback<ResultType> {
		
		/**
		 * 获取本地成功时调用
		 * @param data
		 */
		void onLocalDataSuccess(ResultType data);

	}

	 interface uploadCallback {
		void onSuccess(String path ,RequestResult result);
		void onError(RequestResult result);
		void onProcess(long total, long loaded) ;
		
	}
	  interface  downloadCallback {
			void onSuccess(String path);
			void onError(RequestResult result);
			void onProcess(long total, long loaded) ;
			
		}
}
