/*
 * Holds three text values from the JSON keys cimmuneSystem, digestSystem and cardiovascular, each
 * with a getter and setter, and serves as a report entry of type REPORT_ITEM_REPORT_PERSPECTIVE,
 * value 4. ReportDetail places it after the score entry and before the diseases entry when those
 * are present.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class SystemInformation implements MultiItemEntity {

    @JSONField(name = "cimmuneSystem")
    private String cimmuneSystem;

    @JSONField(name = "digestSystem")
    private String mDigestSystem;

    @JSONField(name = "cardiovascular")
    private String mCardiovascular;

    public SystemInformation() {
    }

    /**
     * Arguments come in the order cimmuneSystem, digestSystem, cardiovascular; since all three are
     * Strings, swapping two still compiles and silently stores them in the wrong fields.
     */
    public SystemInformation(String cimmuneSystem, String digestSystem, String cardiovascular) {
        this.cimmuneSystem = cimmuneSystem;
        this.mDigestSystem = digestSystem;
        this.mCardiovascular = cardiovascular;
    }

    public String getCimmuneSystem() {
        return cimmuneSystem;
    }

    public void setCimmuneSystem(String cimmuneSystem) {
        this.cimmuneSystem = cimmuneSystem;
    }

    public String getDigestSystem() {
        return mDigestSystem;
    }

    public void setDigestSystem(String digestSystem) {
        this.mDigestSystem = digestSystem;
    }

    public String getCardiovascular() {
        return mCardiovascular;
    }

    public void setCardiovascular(String cardiovascular) {
        this.mCardiovascular = cardiovascular;
    }

    @Override
    public int getItemType() {
        return ReportDetail.REPORT_ITEM_REPORT_PERSPECTIVE;
    }
}
