/*
 * Sends requests through the shared network API and filters the JSON replies before they reach
 * callers. init must run first, so the toast helper, xUtils and the network API all have the
 * Application. Every request passes through getDataFromNet. Its wrapper logs the reply, checks the
 * "code" field and toasts the "error" text unless it is a silenced message. On login-related
 * errors it opens the login screen from the Activity stored by initContext. Transfers go straight
 * to the network API.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.datacenter.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.IDataCenter;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.DebugMessage;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.network.INetWorkApi;
import com.ixlerix.clientapp.module.jiexinapi.api.network.NetWorkApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;
import org.xutils.x;

/**
 * 数据中心实现
 *
 */
public class DataCenterImpl implements IDataCenter {
	private Application context;
	private Map<String, Integer> mCmdRidMap = new HashMap<String, Integer>();

	@Override
	public void init(Application context) {
		this.context = context;
		ToastAndLogUtil.setContext(context);
		x.Ext.init(context); // 初始化网络请求工具（xutils）
		NetWorkApiManager.getHttpApi().init(context); // 初始化网络请求
	}

	/**
	 * This field is static, so it is shared by every instance. backLogin starts the login screen
	 * from it, so initContext must have stored a live Activity before a login error arrives.
	 */
	static Activity mActivity;
	public static void initContext(Activity activity){
		mActivity = activity;
	}

	@Override
	public void close() {
		DBApiManager.getDBApi().close(); // 关闭数据库连接
	}

	@Override
	public void getData(HttpMethod get, RequestParams data,
			final JXCallback.LocalDataCallback<String> callback, 
			JXCallback.RequestCallback<String> obj) {
		
		// Goes straight to the network; the local-data callback is never called on this path.
		getDataFromNet(get, data, obj); // 从网络访问获取数据
		

	}

	@Override
	public void getData(RequestParams obj, Context context,
			JXCallback.RequestCallback<String> callback) {
		if (context != null) {
			// The dialog shows for any non-null context except this class. Class.toString prefixes
			// "class " to the full name, so only a class named exactly activity.ShopDetails is
			// skipped.
			if (!context.getClass().toString().equals("class activity.ShopDetails")) {
				DialogUtils.showProgrssDialog(context);
			}
		}
		getDataFromNet(HttpMethod.POST, obj, callback);

	}

	/**
	 * 从网络下载文件数据
	 * 
	 * @param obj
	 * @param callback
	 */
	public void downloadFile(final RequestParams obj,final String oldFile, final JXCallback.downloadCallback callback) {
		NetWorkApiManager.getHttpApi().downloadFile(obj, oldFile, callback);

	}

	/**
	 * 从网络上传文件数据
	 * 
	 * @param obj
	 * @param callback
	 */
	public void uploadFile(final RequestParams obj, final JXCallback.uploadCallback callback) {
		NetWorkApiManager.getHttpApi().uploadFile(obj, callback);

	}

	/**
	 * 从本地数据库读取相应的数据
	 * 
	 * @param data
	 *            请求参数
	 * @param callback
	 *            本地数据回调
	 */
	private void getDataFromCache(final RequestParams data,
			final JXCallback.LocalDataCallback<String> callback) {

		// On Wi-Fi it returns without reading the cache or calling back.
		INetWorkApi.NetworkType type = NetWorkApiManager.getHttpApi()
				.getCurrentNetworkType();

		if (type == INetWorkApi.NetworkType.NETWORK_CLASS_WIFI) {
			return;

		}

		String key = createKey(data);
		// A null or empty cached value produces no callback.
		String cachedResult = DBApiManager.getDBApi().get(key, String.class);

		if (!TextUtils.isEmpty(cachedResult)) {
			if (callback != null) {
				callback.onLocalDataSuccess(cachedResult);
			}
		}
	}

	/**
	 * 从网络获取数据
	 * 
	 * @param data
	 *            请求参数
	 * @param callback
	 *            请求回调
	 */
	private void getDataFromNet(HttpMethod m, final RequestParams data,
			final JXCallback.RequestCallback<String> callback) {
		// 从网络获取数据
		NetWorkApiManager.getHttpApi().sendRequest(m, data, new JXCallback.RequestCallback<String>() {
			@Override
			public void onNetDataSuccess(String result, RequestResult requestResult) {
				if (data != null) {
					DebugMessage.show("json",data.getUrl() + data.getData());
				}
				DebugMessage.show("json",result);
				JSONObject j;
				try {
					j = new JSONObject(result);
					// 判断返回码
					if ("0".equals(j.optString("code")) || "0.0".equals(j.optString("code"))) {
						// Even on success, a non-empty error text is toasted, except the text
						// "null" and one silenced message.
						if (j.optString("error") != null && !j.optString("error").equals("null") && !j.optString("error").equals("七牛url为空") && !j.optString("error").toString().trim().equals("")) {
							ToastAndLogUtil.toastMessage(j.optString("error"));
						}
						callback.onNetDataSuccess(result,requestResult);
					} else {
						// The caller's error callback runs before any toast or login redirect.
						callback.onNetDataError(requestResult);
						// 部分错误信息不提示
						if (j.optString("error") != null && !j.optString("error").equals("null") 
								&& !j.optString("error").equals("七牛url为空") && !j.optString("error").toString().trim().equals("")
								&& !j.optString("error").toString().trim().equals("未查询到公告")
								&& !"未查询到记录失败".equals(j.optString("error").toString().trim())
								&& !"系统出错！".equals(j.optString("error"))
								&& !"回话id不能为空".equals(j.optString("error"))) {
							ToastAndLogUtil.toastMessage(j.optString("error"));

                            // The redirect sits inside the toast branch. A code of 300 with an
                            // empty or silenced error text therefore never reaches backLogin.
                            if ("300".equals(j.optString("code")) || "301".equals(j.optString("code")) ||
                                    "请登录后再操作".equals(j.optString("error")) || "账户登录异常".equals(j.optString("error")) ||
									"此账号已在其他处登录".equals(j.optString("error"))) {
								backLogin();
							}
                        }
					}
				} catch (JSONException e) {
					// A body that is not JSON is reported to the caller as an error.
					e.printStackTrace();
					DialogUtils.hideProgressDialog();
					callback.onNetDataError(requestResult);
				}
			}

			@Override
			public void onNetDataError(RequestResult requestResult) {
				// The progress dialog is hidden only on transport failure or an unreadable body; on
				// a server-side error code it stays up.
				DialogUtils.hideProgressDialog();
				callback.onNetDataError(requestResult);

			}
		});

	}

	/**
	 * Returns early when JXButtonUtils.isFastClick reports true. Otherwise it starts the login
	 * screen by its action, and FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
	 * login instance in the task.
	 */
	private void backLogin() {
		if (JXButtonUtils.isFastClick()) {
			return;
		}
		Intent intent = new Intent();
		intent.setAction("com.android.activity.LOGIN");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mActivity.startActivity(intent);
	}

	/**
	 * 根据请求参数，创建数据库缓存的Key
	 * 
	 * @param params
	 * @return
	 */
	private String createKey(RequestParams params) {
		// The key is the URL followed by key=value pairs in map order. For example, URL "/list"
		// with data {id=5, rsid=9} gives "/list?id=5". Null params give an empty key.
		StringBuilder builder = new StringBuilder();

		if (null != params) {
			// create url
			builder.append(params.getUrl());
			String key = null;

			for (Map.Entry<String, String> set : params.getData().entrySet()) {
				key = set.getKey();
				if (ignore(key)) {
					continue;
				}

				// Checks the whole builder, URL included, so a URL that already has a query string
				// gets "&" before its first pair.
				builder.append(builder.toString().contains("?") ? "&" : "?");
				builder.append(key + "=" + set.getValue());
			}
		}

		return builder.toString();
	}

	/**
	 * 在创建数据库缓存的Key时，需要过滤一些不相关的参数，比如：rsid、timestamp等
	 * 
	 * @param str
	 * @return
	 */
	private boolean ignore(String str) {
		// Two requests that differ only in these parameters, or in unnamed ones, map to the same
		// key.
		return TextUtils.isEmpty(str) || str.equals("rsid") || str.equals("timestamp");
	}

	private void initData(String data) {
		writeTxtToFile(data, "/sdcard/Test/", "日志" + ".txt");
	}
	
	// 将字符串写入到文本文件中
	public void writeTxtToFile(String strcontent, String filePath, String fileName) {
		// 生成文件夹之后，再生成文件，不然会出错
		makeFilePath(filePath, fileName);

		// filePath must end with a separator, because the name is joined by plain concatenation.
		String strFilePath = filePath + fileName;
		// 每次写入时，都换行写
		String strContent = strcontent + "\r\n";
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				Log.d("TestFile", "Create the file:" + strFilePath);
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// "rwd" writes content synchronously to storage, and seeking to the current length
			// makes each call append.
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			raf.seek(file.length());
			raf.write(strContent.getBytes());
			raf.close();
		} catch (Exception e) {
			Log.e("TestFile", "Error on write File:" + e);
		}
	}
	
	// 生成文件
	public File makeFilePath(String filePath, String fileName) {
		File file = null;
		makeRootDirectory(filePath);
		try {
			file = new File(filePath + fileName);
			if (!file.exists()) {
				// Errors are printed rather than thrown, and the File is returned even when
				// creation failed.
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	// 生成文件夹
	public static void makeRootDirectory(String filePath) {
		File file = null;
		try {
			file = new File(filePath);
			if (!file.exists()) {
				// mkdir creates only the last folder. writeTxtToFile calls mkdirs on the file's
				// parent when the file is missing.
				file.mkdir();
			}
		} catch (Exception e) {
			Log.i("error:", e + "");
		}
	}
	
}
