/*
 * Contract for the module's HTTP layer: an init step that supplies the Application, POST and
 * method-chosen requests, file downloads to a path, multipart uploads and a connection-type query.
 * Each transfer reports through the matching JXCallback type. NetWorkApiImpl uses the Application
 * given to init for connectivity checks, so init should run before any request or network-type
 * query.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.network;

import android.app.Application;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;

import org.xutils.http.HttpMethod;

/** 
 * 网络请求访问接口
 */
public interface INetWorkApi {
	/**
	 * Value of getCurrentNetworkType: UNAVAILABLE means no connection, while UNKNOWN covers any
	 * connection class that maps to no other value.
	 */
	public enum NetworkType {
		NETWORK_CLASS_UNKNOWN, NETWORK_CLASS_2G, NETWORK_CLASS_3G, NETWORK_CLASS_4G, NETWORK_CLASS_WIFI, NETWORK_CLASS_UNAVAILABLE
	}

	/**
	 * 初始化
	 */
	void init(Application application);

	/**
	 * 异步请求网络
	 */
	<T> void sendAsynPostRequest(RequestParams params,JXCallback.RequestCallback<T> callback);

	/**
	 * 根据请求方法请求数据
	 */
	<T> void sendRequest(HttpMethod method, RequestParams params,JXCallback.RequestCallback<T> callback);

	/**
	 * 下载文件
	 */
	void downloadFile(RequestParams params, String path,JXCallback.downloadCallback callback);

	/**
	 * 上传文件
	 */
	void uploadFile(RequestParams params,JXCallback.uploadCallback callback);
	
	/*
	 * 获取网络状态
	 */
	NetworkType getCurrentNetworkType();
}
