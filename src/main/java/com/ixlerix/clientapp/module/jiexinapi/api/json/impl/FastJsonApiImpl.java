/*
 * Implements IJsonApi by forwarding both calls unchanged to fastjson's static JSON methods, so
 * parsing and writing follow fastjson's rules for fields and annotations.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.json.impl;

import com.alibaba.fastjson.JSON;
import com.ixlerix.clientapp.module.jiexinapi.api.json.IJsonApi;

/**
 * fastjson 实现的 JSON 工具
 */
public class FastJsonApiImpl implements IJsonApi {

	@Override
	public <T> T parseObject(String jsonString, Class<T> clazz) {
		return JSON.parseObject(jsonString, clazz);
	}

	@Override
	public String toJsonString(Object object) {
		return JSON.toJSONString(object);
	}
}
