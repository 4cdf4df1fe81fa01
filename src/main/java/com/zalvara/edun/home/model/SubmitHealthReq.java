/*
 * Plain holder that the caller fills through setters before sending. Unlike the response classes
 * it carries no JSON field annotations, so the names it is sent under come from its bean
 * properties.
 */
package com.zalvara.edun.home.model;

/**
 * The form fields of a health report submission or edit; id is only sent when editing.
 */
public class SubmitHealthReq {

    private int mId;

    private int mSex;

    private int mAge;

    private String mName;

    private int mShotTime;

    /**
     * All palm photos as one String; the caller decides how several are joined into it.
     */
    private String mShotPalmPrint;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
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

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getShotTime() {
        return mShotTime;
    }

    public void setShotTime(int shotTime) {
        mShotTime = shotTime;
    }

    public String getShotPalmPrint() {
        return mShotPalmPrint;
    }

    public void setShotPalmPrint(String shotPalmPrint) {
        mShotPalmPrint = shotPalmPrint;
    }
}
