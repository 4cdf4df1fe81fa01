/*
 * Reply to the scene-and-device listing, with its payload read from the result key.
 */
package com.zalvara.edun.api.equipment.sort;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class EquipmentSortResp extends BaseResponse {

	/**
	 * Returns an empty string when no result was parsed; otherwise it returns the result's own
	 * toString.
	 */
	@Override
	public String toString() {
		if (result != null) {
			return result.toString();
		}
		return "";
	}

	@JSONField(name = "result")
	public ResultModel result;
}
