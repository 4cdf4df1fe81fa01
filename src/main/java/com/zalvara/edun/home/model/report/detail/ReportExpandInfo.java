/*
 * Groups the optional report sections, each read from a key ending in "JsonObj"; any section
 * missing from the JSON stays null, and ReportDetail skips null sections when it builds its list.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReportExpandInfo {

    /**
     * A list rather than a single object; ReportDetail wraps the whole list into one entry.
     */
    @JSONField(name = "scoreDetailJsonObj")
    public List<ScoreDetail> mScoreDetail;

    @JSONField(name = "palmInfomationJsonObj")
    public PalmInformation mPalmInformation;

    @JSONField(name = "systemInformationJsonObj")
    public SystemInformation mSystemInformation;

    @JSONField(name = "diseasesInformationJsonObj")
    public DiseasesInformation mDiseasesInformation;

    @JSONField(name = "ideaInformationJsonObj")
    public IdeaInformation mIdeaInformation;

}
