/*
 * Gateway record from a query result: ids, creater, modifier, dates, gateway code and type. Absent
 * numeric keys read as zero; gatewayType is an Object, holding whatever JSON type fastjson parsed.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;

public class GateQueryModel {
    @JSONField(name = "modifier")
    public String mModifier;
    @JSONField(name = "modifyDate")
    public String mModifyDate;
    @JSONField(name = "isDelete")
    public int isDelete;
    @JSONField(name = "gatewayUserId")
    public int mGatewayUserId;
    @JSONField(name = "creater")
    public int mCreater;
    @JSONField(name = "accountId")
    public int mAccountId;
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "createDate")
    public long mCreateDate;
    @JSONField(name = "gatewayType")
    public Object mGatewayType;
    @JSONField(name = "gatewayCode")
    public String mGatewayCode;
}
