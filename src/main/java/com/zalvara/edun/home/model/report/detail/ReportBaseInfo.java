/*
 * Basic report fields mapped from JSON keys, mostly kept as strings, and placed first in the
 * report list with item type REPORT_ITEM_USER_INFO, value 1.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class ReportBaseInfo implements MultiItemEntity {

    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "score")
    public String mScore;

    @JSONField(name = "sex")
    public String mSex;

    @JSONField(name = "shotType")
    public String mShotType;

    @JSONField(name = "age")
    public String mAge;

    @JSONField(name = "healthStadus")
    public String mHealthStadus;

    /**
     * The field name does not follow its key; it is filled from "healthStatusDescription", not
     * from a key matching its own name.
     */
    @JSONField(name = "healthStatusDescription")
    public String mHealthStadusSupply;

    @JSONField(name = "name")
    public String mName;

    @Override
    public int getItemType() {
        return ReportDetail.REPORT_ITEM_USER_INFO;
    }
}
