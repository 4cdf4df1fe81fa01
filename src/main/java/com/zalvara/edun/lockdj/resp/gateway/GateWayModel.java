/*
 * One gateway list entry: name, code, versions, wechat and function codes, online flag, level and
 * ids. Absent keys leave ints at zero and booleans false, so a missing online key reads as
 * offline.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;

public class GateWayModel {
    @JSONField(name = "hardwareVersion")
    public String mHardwareVersion;
    @JSONField(name = "softwareVersion")
    public String mSoftwareVersion;
    @JSONField(name = "wechatCode")
    public String mWechatCode;
    @JSONField(name = "functionCode")
    public String mFunctionCode;
    @JSONField(name = "userId")
    public int mUserId;
    @JSONField(name = "level")
    public int mLevel;
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "online")
    public boolean mOnline;
    @JSONField(name = "gatewayId")
    public int mGatewayId;
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "gatewayCode")
    public String mGatewayCode;
}
