/*
 * Carries one report row, filled by fastjson from the JSON keys named on each field. It has bean
 * getters and setters and a no-argument constructor, so the parser can create it and then set each
 * value.
 */
package com.zalvara.edun.home.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One row of the "result" array of the report list: what was sent with the test (name, sex, age,
 * shot time, the palm photos' URLs joined by ",") and how far its analysis is (status).
 * Serializable: the test screen gets it as its "report" extra to show or edit what was sent.
 */
public class ReportListItem implements Serializable {

    /** status: the photos are being analysed */
    public static final int STATUS_ANALYSING = 0;
    /** status: the report is ready */
    public static final int STATUS_FINISHED = 1;

    @JSONField(name = "id")
    private int mId;

    @JSONField(name = "name")
    private String mName;

    @JSONField(name = "sex")
    private int mSex;

    @JSONField(name = "age")
    private int mAge;

    @JSONField(name = "shotType")
    private int mShotType;

    /**
     * One string holding every photo URL; split it on "," to get each one.
     */
    @JSONField(name = "shotPalmPrint")
    private String mShotPalmPrint;

    /**
     * Compare with STATUS_ANALYSING and STATUS_FINISHED; no other values are named here.
     */
    @JSONField(name = "status")
    private int mStatus;

    /**
     * Kept as the server's text and never parsed into a date here.
     */
    @JSONField(name = "createTime")
    private String mCreateTime;

    /**
     * Needed by fastjson, which creates the object first and then sets the fields.
     */
    public ReportListItem() {
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public int getAge() {
        return mAge;
    }

    public void setAge(int age) {
        mAge = age;
    }

    public int getShotType() {
        return mShotType;
    }

    public void setShotType(int shotType) {
        mShotType = shotType;
    }

    public String getShotPalmPrint() {
        return mShotPalmPrint;
    }

    public void setShotPalmPrint(String shotPalmPrint) {
        mShotPalmPrint = shotPalmPrint;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }
}
