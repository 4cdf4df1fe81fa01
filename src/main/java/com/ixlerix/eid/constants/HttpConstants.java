/*
 * Defines the server endpoint URLs as strings, each made by appending a path to one of two hosts,
 * HOST or HOST_ZY, which come from ServerSetting.root. Only UPLOAD_IMG uses HOST_ZY; every other
 * endpoint is built on HOST.
 */
package com.ixlerix.eid.constants;

import com.zalvara.edun.common.http.config.ServerSetting;

/**
 * 接口
 */
public class HttpConstants {
    /**
     * These fields are static but not final. Each endpoint below is concatenated once, during
     * class initialization and in declaration order, so the hosts must be declared above them.
     * Reassigning HOST later leaves the URLs already built unchanged.
     */
    public static String HOST = ServerSetting.root("https://www.service.example");
    /**
     * Second host, used only by the image upload endpoint; the others, from login to the version
     * check, are built on HOST.
     */
    public static String HOST_ZY = ServerSetting.root("https://zy.service.example");
    /** 图片上传接口*/
    public static String UPLOAD_IMG = HOST_ZY + "/common/upload/image.do";
    /** 登录*/
    public static String LOGIN = HOST + "/m/login.json";
    /**自动登录*/
    public static String LOGIN_AUTO = HOST + "/m/appLogin.json";
    /**  验证码*/
    public static String MSGCODE = HOST + "/checkCode.jpg";
    /** 客户登录密码修改接口*/
    public static String RESET_LOGIN_PWD = HOST + "/m/filter/seting/fixPassword.json";
    /** 用户首次登陆修改密码 */
    public static String RESET_PWD_FIRST = HOST + "/m/filter/customer/firstLoginFixPwd.json";
    /** 身份核验接口*/
    public static String IDE_CHECK = HOST +"/m/filter/gmrz/identityAuthentication.json";
    /** 运营商报告查询接口*/
    public static String PHONE_3CHECK = HOST +"/m/filter/getReport/verify.json";
    /** 身份证住处提交图片接口*/
    public static String SUBMIT_IDE_PHOTO = HOST +"/m/filter/getBaseInfo/submitInfo.json";
    /** 拍摄身份证照进行校验接口*/
    public static String IDE_INFO_CHECK = HOST +"/m/filter/getBaseInfo/submitCheck.json";
    /** 进行人脸比对的结果查询接口*/
    public static String FACE_COMPARE = HOST +"/m/filter/bioassay/faceComparison.json";
    /** 人工审核接口*/
    public static String MANWORK_CHECK = HOST +"/m/filter/bioassay/manuallyReview.json";
    /**通过token获取用户基本信息*/
    public static String USER_INFO = HOST +"/m/filter/customer/ajax/user.json";
    /** 历史记录*/
    public static String HISTORY_RECORD = HOST +"/m/filter/history/view.json";
    /** 授权认证页面图片上传接口*/
    public static String UPLOAD_COMPACT = HOST +"/m/filter/getReport/uploadAccredit.json";
    /** 发送获取短信验证码请求*/
    public static String SEND_AUTHCODE = HOST +"/m/filter/getReport/sendAuthCode.json";
    /** 校验短信验证码*/
    public static String CHECK_AUTHCODE = HOST +"/m/filter/getReport/authCodeVerification.json";
    /** 请求运营商密码登录接口*/
    public static String PWD_CHECK = HOST +"/m/phonePwdLogin.json";
    /** 更新版本*/
    public static String CHECK_UPDATE = HOST + "/m/app/version.json";



}
