/*
 * Paged access-list reply whose entries fastjson reads from the list key.
 */
package com.zalvara.edun.api.equipment.permission;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class PermissionResp extends BaseResponse {

    @JSONField(name = "list")
    public List<EquipmentPermissionModel> mEquipments;
}
