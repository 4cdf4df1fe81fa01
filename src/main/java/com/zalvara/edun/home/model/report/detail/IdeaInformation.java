/*
 * Three text values, diet, drug and other, from the JSON keys of the same names, wrapped with
 * getters and setters. It is an entry in the report list, reporting REPORT_ITEM_REPORT_FOOD_GUIDE,
 * value 6, and ReportDetail appends it last when present.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class IdeaInformation implements MultiItemEntity {

    @JSONField(name = "diet")
    private String mDiet;
    @JSONField(name = "drug")
    private String mDrug;
    @JSONField(name = "other")
    private String mOther;

    /**
     * The no-argument constructor lets fastjson create the object before filling the private
     * fields; the three-argument one sets them directly.
     */
    public IdeaInformation() {
    }

    public IdeaInformation(String diet, String drug, String other) {
        this.mDiet = diet;
        this.mDrug = drug;
        this.mOther = other;
    }

    public String getDiet() {
        return mDiet;
    }

    public void setDiet(String diet) {
        this.mDiet = diet;
    }

    public String getDrug() {
        return mDrug;
    }

    public void setDrug(String drug) {
        this.mDrug = drug;
    }

    public String getOther() {
        return mOther;
    }

    public void setOther(String other) {
        this.mOther = other;
    }

    @Override
    public int getItemType() {
        return ReportDetail.REPORT_ITEM_REPORT_FOOD_GUIDE;
    }
}
