/*
 * Holds a logged-in account as private fields, with no accessors or logic shown. It covers profile
 * data such as name, phone and birthday, along with shop and region ids, paging values, and device
 * and push registration details. LoginResp carries it as its account member.
 */
package com.zalvara.edun.user.model;

public class LoginAccount {

    private String address;
    private String newPassword;
    private String nickName;
    private String shopId;
    private int regionId;
    private String areaId;
    private String nameInitial;
    private String employeeId;
    private String birthday;
    private String password;
    private String logoutType;
    private String headImage;
    private String employeeDO;
    private String description;
    private String name;
    private String phone;
    /**
     * sex, culture and marriage start at -1 instead of Java's default 0, so an unset value stays
     * distinct from a real 0.
     */
    private int sex = -1;
    private int logId;
    private int accountId;
    private int isLogin;
    private String loginType;
    private int pageIndex;
    private int pageSize;
    private String creater;
    private int pageStartNum;
    private int culture = -1;
    private String isWeb;
    private long createDate;
    private long modifier;
    private long modifyDate;
    private int marriage = -1;
    private String type;
    private int isDelete;
    private int appType;
    private String version;
    private String code;
    private int deviceType;
    private String shopCount;
    private String shops;
    private String pushAppId;
    private String pushUserId;
    private String pushChannelId;
    private String pushCompany;
    private String pushProduction;
    private int acceptPolice;
    private String leaveDO;
}
