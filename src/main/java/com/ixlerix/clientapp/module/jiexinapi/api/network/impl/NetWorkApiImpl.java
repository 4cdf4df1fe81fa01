/*
 * Carries out the network contract over xUtils' x.http(): each public call converts the module's
 * RequestParams into an xUtils RequestParams with getRequestParams, then gives xUtils an inner
 * callback that relays progress, success and failure to the caller's JXCallback. String requests
 * and uploads share InnerStringCallback, while downloads use InnerFileCallback, which builds a
 * RequestResult on failure. The Application given to init is kept for connectivity checks, the
 * error toast and getCurrentNetworkType. The testparams field is shared state: sendRequest sets
 * it, and every InnerStringCallback failure reads it to decide whether to toast and append an
 * entry to a text log.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.network.impl;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.error.ErrorCode;
import com.ixlerix.clientapp.module.jiexinapi.api.json.DebugMessage;
import com.ixlerix.clientapp.module.jiexinapi.api.network.INetWorkApi;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.network.util.NetWorkUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.x;

public class NetWorkApiImpl implements INetWorkApi {

	/**
	 * Stays null until init runs; the string error handler and getCurrentNetworkType both pass it
	 * to NetWorkUtil.
	 */
	private Application mApp = null;

	@Override
	public void init(Application app) {
		this.mApp = app;
	}

	/**
	 * 请求超时的时间
	 */
	private final static int TIMEOUT = 180000;
	/**
	 * 字符集
	 */
	private final static String CHARSET = "UTF-8";

	@Override
	public <T> void sendAsynPostRequest(RequestParams params, JXCallback.RequestCallback<T> callback) {
		org.xutils.http.RequestParams initParams = getRequestParams(params);
		// Always a POST; this path leaves testparams unchanged.
		x.http().post(initParams, new InnerStringCallback(callback, params));
	}

	//记录网络出现异常时上次的请求
	private RequestParams testparams;

	@Override
	public <T> void sendRequest(HttpMethod method, RequestParams testparams, JXCallback.RequestCallback<T> callback) {
		// Overwrites the shared field, so with requests in flight it holds the params of whichever
		// sendRequest ran last, and any string-callback failure logs that URL.
		this.testparams = testparams;
		org.xutils.http.RequestParams initParams = getRequestParams(testparams);
		x.http().request(method, initParams, new InnerStringCallback(callback, testparams));
	}

	@Override
	public void downloadFile(RequestParams params, String path, JXCallback.downloadCallback callback) {
		org.xutils.http.RequestParams initParams = getRequestParams(params);
		// xUtils writes the response body to this path and passes the resulting File to
		// InnerFileCallback.onSuccess.
		initParams.setSaveFilePath(path);
		// Downloads are sent as POST, carrying the same parameters as any other request.
		x.http().post(initParams, new InnerFileCallback(callback, params));
	}

	/**
	 * 上传文件
	 */
	@Override
	public void uploadFile(RequestParams params, JXCallback.uploadCallback callback) {
		org.xutils.http.RequestParams initParams = getRequestParams(params);
		// Uses the upload constructor, so progress, the result and a failure go to the upload
		// callback.
		x.http().post(initParams, new InnerStringCallback(callback, params));
	}

	/**
	 *  根据请求参数实体 组成org.xutils.http.RequestParams 请求参数对象
	 */
	private org.xutils.http.RequestParams getRequestParams(RequestParams params) {
		org.xutils.http.RequestParams requestParams = new org.xutils.http.RequestParams(params.getUrl());
		requestParams.setCharset(CHARSET);
		// TIMEOUT is 180000 milliseconds, a three-minute connect timeout.
		requestParams.setConnectTimeout(TIMEOUT);
		requestParams.setUseCookie(true);
		// Cache size and maximum age of zero keep xUtils from serving a stored response in place
		// of a fresh request.
		requestParams.setCacheSize(0);
		requestParams.setCacheMaxAge(0);
		//设置超时重连次数
		requestParams.setMaxRetryCount(3);
		//设置用户代理
		requestParams.addHeader("user-agent","shark/3.0(android)");
		//设置普通参数
		if (params.getData() != null && params.getData().size() > 0) {
			// Every plain entry is sent; a null or empty value goes as an empty string, so
			// {"cmd":"login","token":null} still sends token with an empty value.
			for (Map.Entry<String, String> entry : params.getData().entrySet()) {
				if (!TextUtils.isEmpty(entry.getValue())) {
					requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
				} else {
					requestParams.addQueryStringParameter(entry.getKey(), "");
				}
			}
		}
		//设置数组参数
		if (params.getArrayData() != null && !params.getArrayData().isEmpty()) {
			for (Map.Entry<String, List<String>> entry : params.getArrayData().entrySet()) {
				// Each non-empty value is added under the same key, and empty ones are dropped:
				// {"ids":["1","","3"]} sends ids=1 and ids=3.
				for (String value : entry.getValue()) {
					if (!TextUtils.isEmpty(value)) {
						requestParams.addQueryStringParameter(entry.getKey(), value);
					}
				}
			}
		}
		//设置单文件参数
		if (params.getFile() != null && !params.getFile().isEmpty()) {
			// Any single file switches the request to multipart and goes in the body under its
			// key.
			requestParams.setMultipart(true);
			for (Map.Entry<String, File> entry : params.getFile().entrySet()) {
				requestParams.addBodyParameter(entry.getKey(), entry.getValue());
			}
		}
		//设置文件数组参数
		if (params.getFiles() != null && !params.getFiles().isEmpty()) {
			requestParams.setMultipart(true);
			for (Map.Entry<String, List<File>> entry : params.getFiles().entrySet()) {
				// Each file in a list is added under the same key, giving repeated parts with one
				// name.
				for (File item : entry.getValue()) {
					requestParams.addBodyParameter(entry.getKey(), item);
				}
			}
		}

		return requestParams;
	}

	/**
	 * 下载请求回调
	 */
	private class InnerFileCallback implements Callback.CommonCallback<File>, Callback.ProgressCallback<File> {

		/**
		 * The caller's listener; it may be null, and every relay below checks for that.
		 */
		private JXCallback.downloadCallback downloadCallback = null;
		private RequestParams params = null;

		public InnerFileCallback(JXCallback.downloadCallback callback, RequestParams params) {
			this.downloadCallback = callback;
			this.params = params;
		}

		@Override
		public void onLoading(long total, long current, boolean isDownloading) {
			if (downloadCallback != null) {
				// Forwards the byte totals as they arrive; the direction flag is not passed on.
				downloadCallback.onProcess(total, current);
			}
		}

		@Override
		public void onStarted() {

		}

		@Override
		public void onSuccess(File file) {
			if (downloadCallback != null) {
				// Gives the caller the absolute path of the saved file rather than the File
				// object.
				downloadCallback.onSuccess(file.getAbsolutePath());
			}
		}

		@Override
		public void onError(Throwable ex, boolean isOnCallback) {
			// 检查网络请求返回异常信息
			String msg = ex.getMessage();
			// Packs the failure into a RequestResult with status 1001 and the exception's message.
			RequestResult result = new RequestResult();
			result.setStatus(ErrorCode.ERR_UNKNOWN);
			result.setErrmsg(msg);
			// Expects params to carry data with a numeric "rsid". If it is missing or not a
			// number, rsid is left unset.
			try {
				result.setRsid(Integer.parseInt(params.getData().get("rsid")));
			} catch (NumberFormatException e) {
				Log.w("NetWorkApiImpl", "rsid: " + e);
			}
			// Copies the request's "cmd" value, or null when it is absent, so the caller can tell
			// which command failed.
			result.setCmd(params.getData().get("cmd"));
			if (downloadCallback != null) {
				downloadCallback.onError(result);
			}
		}

		@Override
		public void onCancelled(Callback.CancelledException cex) {

		}

		@Override
		public void onFinished() {

		}

		@Override
		public void onWaiting() {

		}
	}

	/**
	 * 请求数据回调
	 */
	private class InnerStringCallback implements Callback.ProgressCallback<String> {

		/**
		 * Exactly one of the two listeners is set, depending on which constructor built this
		 * callback; the other stays null.
		 */
		private JXCallback.RequestCallback requestCallback = null;
		private JXCallback.uploadCallback uploadCallback = null;
		private RequestParams params = null;

		/**
		 * Used by sendAsynPostRequest and sendRequest.
		 */
		public InnerStringCallback(JXCallback.RequestCallback callback, RequestParams params) {
			this.requestCallback = callback;
			this.params = params;
		}

		/**
		 * Used by uploadFile.
		 */
		public InnerStringCallback(JXCallback.uploadCallback callback, RequestParams params) {
			this.uploadCallback = callback;
			this.params = params;
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			// Progress is relayed only to upload listeners; plain requests receive none.
			if (uploadCallback != null) {
				uploadCallback.onProcess(total, current);
			}
		}

		@Override
		public void onStarted() {

		}

		@Override
		public void onSuccess(String result) {
			DebugMessage.show("成功","-----------------");
			if (requestCallback != null) {
				// Passes the raw response text unparsed, with null as the second argument.
				requestCallback.onNetDataSuccess(result, null);
			}
			if (uploadCallback != null) {
				uploadCallback.onSuccess(result, null);
			}
		}

		@Override
		public void onError(Throwable ex, boolean isOnCallback) {
			DebugMessage.show("失败","--------------------");
			// 检查网络请求返回异常信息
			if (testparams !=null) {
				// The toast appears only when NetWorkUtil reports the network as unusable, not for
				// server-side or timeout errors on a working connection.
				if (!NetWorkUtil.IsNetWorkEnable(mApp)) {
					Toast.makeText(mApp, "网络异常 请检查网络", Toast.LENGTH_SHORT).show();
				}

				// Appends one multi-line entry holding the time, network type, availability, the
				// exception message and the URL of the last sendRequest, which may differ from
				// this request's URL.
				initData(new Date().toString()+"    \n  网络状况:" + NetWorkUtil.getCurrentNetworkType(mApp)+"    \n  网络是否可用:" + NetWorkUtil.IsNetWorkEnable(mApp)+"  \n  错误信息：" + ex.getMessage()+" \n 请求接口："+testparams.getUrl());
				if(ex!=null) {
					DebugMessage.show("错误信息", "错误信息：" + testparams.getUrl());
					if (this.params!=null){
						DebugMessage.show("错误信息", "错误信息：" + this.params.getUrl());
					}
					DebugMessage.show("错误信息", "错误信息：" + ex.getMessage());}

			}
			if (requestCallback != null) {
				// The caller gets null instead of error details, and so does an upload listener
				// below.
				requestCallback.onNetDataError(null);
			}
			if (uploadCallback != null) {
				uploadCallback.onError(null);
			}
		}

		@Override
		public void onCancelled(Callback.CancelledException cex) {

		}

		@Override
		public void onFinished() {

		}

		@Override
		public void onWaiting() {

		}
	}

	@Override
	public NetworkType getCurrentNetworkType() {
		NetworkType network = NetworkType.NETWORK_CLASS_UNKNOWN;
		// NetWorkUtil.getNetworkClass 的返回值: -101 为 wifi, -1 为无网络, 1/2/3 为 2G/3G/4G
		int networkClass = NetWorkUtil.getNetworkClass(mApp);
		// Maps NetWorkUtil's class code to the enum; for example, 2 gives NETWORK_CLASS_3G, and 0
		// or any unlisted code gives NETWORK_CLASS_UNKNOWN.
		switch (networkClass) {
		case 1:
			network = NetworkType.NETWORK_CLASS_2G;
			break;
		case 2:
			network = NetworkType.NETWORK_CLASS_3G;
			break;
		case 3:
			network = NetworkType.NETWORK_CLASS_4G;
			break;
		case -101:
			network = NetworkType.NETWORK_CLASS_WIFI;
			break;
		case -1:
			network = NetworkType.NETWORK_CLASS_UNAVAILABLE;
			break;
		default:
			network = NetworkType.NETWORK_CLASS_UNKNOWN;
			break;
		}
		return network;
	}

	/**
	 * 记录网络请求错误日志
	 */
	private void initData(String httpdata) {
		// Directory and file name are fixed, so every logged failure lands in the same file.
		writeTxtToFile(httpdata, "/sdcard/JX/", "臻e盾网络请求日志.txt");
	}

	public void writeTxtToFile(String strcontent, String filePath, String fileName) {
		//生成文件夹之后，再生成文件，不然会出错
		makeFilePath(filePath, fileName);

		// Plain concatenation, so filePath must end with a separator, as "/sdcard/JX/" does.
		String strFilePath = filePath + fileName;
		// 每次写入时，都换行写
		String strContent = strcontent + "\r\n";
		try {
			File file = new File(strFilePath);
			// Checked again with mkdirs because makeRootDirectory's mkdir creates only the last
			// directory and fails when a parent is missing.
			if (!file.exists()) {
				Log.d("TestFile", "Create the file:" + strFilePath);
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// Mode "rwd" writes content through to storage on each write, and seeking to the
			// current length makes each entry append after the previous one.
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			raf.seek(file.length());
			// Encodes with the platform default charset.
			raf.write(strContent.getBytes());
			raf.close();
		} catch (Exception e) {
			// Write failures are only logged; the request's callbacks run regardless.
			Log.e("TestFile", "Error on write File:" + e);
		}
	}

	/**
	 * 建立文件
	 */
	public File makeFilePath(String filePath, String fileName) {
		// Returns the File even when creation failed, because exceptions are printed rather than
		// rethrown.
		makeRootDirectory(filePath);
		File file = null;
		try {
			file = new File(filePath + fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 创建根目录
	 */
	public static void makeRootDirectory(String filePath) {
		File file = null;
		try {
			file = new File(filePath);
			if (!file.exists()) {
				// The boolean result of mkdir is ignored, so a directory that could not be created
				// is noticed only when the file is created later.
				file.mkdir();
			}
		} catch (Exception e) {
			Log.i("error:", e + "");
		}
	}

}
