/*
 * Contract for the data center: setup with the Application, shutdown, requests that return string
 * replies through JXCallback, and file uploads and downloads with progress callbacks.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.datacenter;

import android.app.Application;
import android.content.Context;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;

import org.xutils.http.HttpMethod;

/**
 *  数据中心
 *
 */
public interface IDataCenter {

	void init(Application context);

	void close();

	/**
	 * Unlike the overload below, the caller picks the HTTP method here.
	 */
	void getData(HttpMethod get, RequestParams data, JXCallback.LocalDataCallback<String> callback, JXCallback.RequestCallback<String> obj);

	void getData(RequestParams obj, Context context, JXCallback.RequestCallback<String> callback);

	void uploadFile(RequestParams requestParams, JXCallback.uploadCallback uploadCallback);

	void downloadFile(RequestParams requestParams, String filename, JXCallback.downloadCallback downloadCallback);

}
