/*
 * A parsed report made of a "base" part and an "expand" part, turned on demand into one ordered
 * list of MultiItemEntity entries. getMultiItemEntities builds that list on its first call and
 * returns the same cached list afterwards.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportDetail {

    /**
     * Item type ids returned by the entry classes' getItemType; each class returns one fixed
     * value.
     */
    public static final int REPORT_ITEM_USER_INFO = 1;
    public static final int REPORT_ITEM_HIGH_BLOOD_DISEASE = 2;
    public static final int REPORT_ITEM_REPORT_DETAIL = 3;
    public static final int REPORT_ITEM_REPORT_PERSPECTIVE = 4;
    public static final int REPORT_ITEM_REPORT_ISSUE = 5;
    public static final int REPORT_ITEM_REPORT_FOOD_GUIDE = 6;

    @JSONField(name = "base")
    public ReportBaseInfo mReportBaseInfo;

    @JSONField(name = "expand")
    public ReportExpandInfo mReportExpandInfo;

    /**
     * Excluded from JSON in both directions, so parsing never fills it and the first call to the
     * getter finds it null.
     */
    @JSONField(serialize = false, deserialize = false)
    private List<MultiItemEntity> mMultiItemEntities;

    public List<MultiItemEntity> getMultiItemEntities() {
        // The list is built once, so later changes to the base or expand fields are not reflected.
        // The order is base (1), score wrapper (2), system (4), diseases (5), idea (6), and each
        // is skipped when null; for example, base plus only diseases gives types 1 then 5, and a
        // null expand leaves just the base entry.
        if (mMultiItemEntities == null) {
            mMultiItemEntities = new ArrayList<MultiItemEntity>();

            if (mReportBaseInfo != null) {
                mMultiItemEntities.add(mReportBaseInfo);
            }
            if (mReportExpandInfo != null) {
                if (mReportExpandInfo.mScoreDetail != null) {
                    mMultiItemEntities.add(new ScoreDetailWrapper(mReportExpandInfo.mScoreDetail));
                }
                if (mReportExpandInfo.mSystemInformation != null) {
                    mMultiItemEntities.add(mReportExpandInfo.mSystemInformation);
                }
                if (mReportExpandInfo.mDiseasesInformation != null) {
                    mMultiItemEntities.add(mReportExpandInfo.mDiseasesInformation);
                }
                if (mReportExpandInfo.mIdeaInformation != null) {
                    mMultiItemEntities.add(mReportExpandInfo.mIdeaInformation);
                }
            }

        }
        return mMultiItemEntities;
    }
}
