/*
 * Holds one HealthTempTable row in memory: an id, key and path strings for the left and right
 * hand, age, shot time, name and sex. HealthTempTableDao builds an instance through the full
 * constructor when it reads a cursor. It refills an existing instance through the setters and
 * writes one back through the getters. The DAO calls the getter and setter names exactly as
 * written (getMId, setMName and so on).
 */
package com.zalvara.edun.db.table.health;

public class HealthTempTable {

    /**
     * This is a primitive long, so an entity whose id was never set reads as 0 rather than null.
     * The DAO binds this value as the primary key on every insert.
     */
    long mId;

    String mLeftHandUrlKey;

    String mLeftHandPath;

    String mRightHandUrlKey;

    String mRightHandPath;

    int mAge;

    int mShotTime;

    String mName;

    int mSex;

    /**
     * The argument order matches column ordinals 0 to 8 as HealthTempTableDao.readEntity passes
     * them.
     */
    public HealthTempTable(long mId, String mLeftHandUrlKey, String mLeftHandPath, String mRightHandUrlKey,
            String mRightHandPath, int mAge, int mShotTime, String mName, int mSex) {
        this.mId = mId;
        this.mLeftHandUrlKey = mLeftHandUrlKey;
        this.mLeftHandPath = mLeftHandPath;
        this.mRightHandUrlKey = mRightHandUrlKey;
        this.mRightHandPath = mRightHandPath;
        this.mAge = mAge;
        this.mShotTime = mShotTime;
        this.mName = mName;
        this.mSex = mSex;
    }

    /**
     * Leaves every String field null and every number 0 until the setters fill them.
     */
    public HealthTempTable() {
    }

    public long getMId() {
        return this.mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public String getMLeftHandUrlKey() {
        return this.mLeftHandUrlKey;
    }

    public void setMLeftHandUrlKey(String mLeftHandUrlKey) {
        this.mLeftHandUrlKey = mLeftHandUrlKey;
    }

    public String getMLeftHandPath() {
        return this.mLeftHandPath;
    }

    public void setMLeftHandPath(String mLeftHandPath) {
        this.mLeftHandPath = mLeftHandPath;
    }

    public String getMRightHandUrlKey() {
        return this.mRightHandUrlKey;
    }

    public void setMRightHandUrlKey(String mRightHandUrlKey) {
        this.mRightHandUrlKey = mRightHandUrlKey;
    }

    public String getMRightHandPath() {
        return this.mRightHandPath;
    }

    public void setMRightHandPath(String mRightHandPath) {
        this.mRightHandPath = mRightHandPath;
    }


    public int getMAge() {
        return this.mAge;
    }

    public void setMAge(int mAge) {
        this.mAge = mAge;
    }


    public int getMShotTime() {
        return this.mShotTime;
    }


    public void setMShotTime(int mShotTime) {
        this.mShotTime = mShotTime;
    }

    public String getMName() {
        return this.mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public int getMSex() {
        return this.mSex;
    }

    public void setMSex(int mSex) {
        this.mSex = mSex;
    }
}
