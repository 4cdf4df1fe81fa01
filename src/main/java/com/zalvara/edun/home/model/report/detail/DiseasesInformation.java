/*
 * Holds three disease-related text values read by fastjson from their JSON keys, exposed through
 * getters and setters, and serves as one entry in the report's multi-item list. Its getItemType
 * returns REPORT_ITEM_REPORT_ISSUE, value 5, which is the type a multi-item adapter sees for it.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class DiseasesInformation implements MultiItemEntity {

    @JSONField(name = "chronicDisease")
    private String mChronicDisease;

    @JSONField(name = "preventDisease")
    private String mPreventDisease;

    @JSONField(name = "seriousDisease")
    private String mSeriousDisease;

    public String getChronicDisease() {
        return mChronicDisease;
    }

    public void setChronicDisease(String mChronicDisease) {
        this.mChronicDisease = mChronicDisease;
    }

    public String getPreventDisease() {
        return mPreventDisease;
    }

    public void setPreventDisease(String mPreventDisease) {
        this.mPreventDisease = mPreventDisease;
    }

    public String getSeriousDisease() {
        return mSeriousDisease;
    }

    public void setSeriousDisease(String mSeriousDisease) {
        this.mSeriousDisease = mSeriousDisease;
    }

    @Override
    public int getItemType() {
        return ReportDetail.REPORT_ITEM_REPORT_ISSUE;
    }
}
