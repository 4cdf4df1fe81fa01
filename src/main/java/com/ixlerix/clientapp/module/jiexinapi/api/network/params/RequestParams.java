/*
 * Every map is a LinkedHashMap, so parameters keep the order in which they were put.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.network.params;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数：地址、普通参数、数组参数和文件。NetWorkApiImpl 把它们转成 xUtils 的请求参数。
 */
public class RequestParams {

	private String url;
	private Map<String, String> data = new LinkedHashMap<String, String>();
	private Map<String, List<String>> arrayData = new LinkedHashMap<String, List<String>>();
	private Map<String, File> file = new LinkedHashMap<String, File>();
	private Map<String, List<File>> files = new LinkedHashMap<String, List<File>>();

	public RequestParams() {
	}

	public RequestParams(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * A key that is already present has its value replaced; each key holds one string.
	 */
	public void putData(String key, String value) {
		data.put(key, value);
	}

	public Map<String, String> getData() {
		return data;
	}

	/**
	 * The getters return the live maps, so array values and files are added through them, and such
	 * changes show in this object itself.
	 */
	public Map<String, List<String>> getArrayData() {
		return arrayData;
	}

	public Map<String, File> getFile() {
		return file;
	}

	public Map<String, List<File>> getFiles() {
		return files;
	}
}
