/*
 * Carries login credentials plus device and push registration details as public String fields, and
 * fastjson's @JSONField names map each field to its JSON key.
 */
package com.zalvara.edun.user.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginReq {
    /**
     * Every value, including appType, version and deviceType, is a String and so is written as a
     * JSON string, and any field left unset stays null.
     */
    @JSONField(name = "loginType")
    public String mLoginType;
    //用户名或电话号码
    @JSONField(name = "phone")
    public String mPhone;
    //密码
    @JSONField(name = "password")
    public String mPassword;
    //手机类型
    @JSONField(name = "appType")
    public String mAppType;
    //版本号
    @JSONField(name = "version")
    public String mVersion;
    //设备类型
    @JSONField(name = "deviceType")
    public String mDeviceType;


    //推送的AppId
    @JSONField(name = "pushAppId")
    public String mPushAppId;
    //推送渠道
    @JSONField(name = "pushProduction")
    public String mPushProduction;
    //推送唯一标识
    @JSONField(name = "pushChannelId")
    public String mPushChannelId;
    //厂商
    @JSONField(name = "pushCompany")
    public String mPushCompany;

}
