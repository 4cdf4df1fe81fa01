/*
 * Callback that receives a PositionEntity twice: once with reverse-geocoded address data and once
 * with a location fix.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.location;

import base1.PositionEntity;

public interface OnLocationGetListener {
	/**
	 * 传递逆地理编码信息
	 * */
	public void onRegecodeGet(PositionEntity entity);

	/**
	 * 定位信息返回
	 * */
	public void onLocationGet(PositionEntity entity);

}
