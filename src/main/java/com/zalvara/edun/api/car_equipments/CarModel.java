/*
 * Describes one car from the home-car reply as plain public fields that fastjson fills by the
 * names in JSONField. Every value except id and isDelete arrives as a String, including dates,
 * mileage, brandId and bindCount. As a MultiItemEntity it reports the same item type for every
 * car, so a multi-type adapter shows all cars with one layout.
 */
package com.zalvara.edun.api.car_equipments;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

/**
 * <Pre>
 *     描述：车辆
 * </Pre>
 */
public class CarModel implements MultiItemEntity {

    @JSONField(name = "creater")
    public String mCreater;
    @JSONField(name = "isDelete")
    public int isDelete;
    @JSONField(name = "totalMileage")
    public String mTotalMileage;
    @JSONField(name = "vehicleOwner")
    public String mVehicleOwner;
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "modifyDate")
    public String mModifyDate;
    @JSONField(name = "logo")
    public String mLogo;
    @JSONField(name = "remark")
    public String mRemark;
    @JSONField(name = "createDate")
    public String mCreateDate;
    @JSONField(name = "brand")
    public String mBrand;
    @JSONField(name = "fileCode")
    public String mFileCode;
    @JSONField(name = "type")
    public String mType;
    @JSONField(name = "annualExpirationTime")
    public String mAnnualExpirationTime;
    @JSONField(name = "modifier")
    public String mModifier;
    @JSONField(name = "insuranceCompanyName")
    public String mInsuranceCompanyName;
    /**
     * Kept as a String here, although createCar sends brandId as an int.
     */
    @JSONField(name = "brandId")
    public String mBrandId;
    @JSONField(name = "vehicleRegistrationTime")
    public String mVehicleRegistrationTime;
    @JSONField(name = "engineCode")
    public String mEngineCode;
    @JSONField(name = "fuel")
    public String mFuel;
    @JSONField(name = "card")
    public String mCard;
    @JSONField(name = "vehicleCode")
    public String mVehicleCode;
    @JSONField(name = "insuranceExpirationTime")
    public String mInsuranceExpirationTime;
    @JSONField(name = "bindCount")
    public String mBindCount;

    /**
     * Always 0, so cars never take distinct adapter layouts.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
