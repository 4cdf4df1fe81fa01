/*
 * Turns the whole score list into a single report entry of type REPORT_ITEM_HIGH_BLOOD_DISEASE,
 * value 2, so all score rows take one position in the list.
 */
package com.zalvara.edun.home.model.report.detail;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

import java.util.List;

public class ScoreDetailWrapper implements MultiItemEntity {

    /**
     * Stores the list reference as given, without copying it.
     */
    public ScoreDetailWrapper(List<ScoreDetail> scoreDetails) {
        mScoreDetails = scoreDetails;
    }

    public List<ScoreDetail> getmScoreDetails() {
        return mScoreDetails;
    }

    public List<ScoreDetail> mScoreDetails;

    @Override
    public int getItemType() {
        return ReportDetail.REPORT_ITEM_HIGH_BLOOD_DISEASE;
    }
}
