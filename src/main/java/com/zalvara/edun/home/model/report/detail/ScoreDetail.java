/*
 * One score row with an int status and name and score strings, filled by fastjson.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ScoreDetail {

    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "score")
    public String mScore;
}
