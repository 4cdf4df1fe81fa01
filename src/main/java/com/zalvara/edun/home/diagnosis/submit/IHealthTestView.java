/*
 * Callbacks for the health test screen: the submit or edit result, whether a commit exists, and
 * the saved draft, which may be null.
 */
package com.zalvara.edun.home.diagnosis.submit;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.db.table.health.HealthTempTable;

public interface IHealthTestView extends IBaseView {
    void onHealthTestSuccess(int testId);

    void onHealthTestError(String msg);

    void onQueryCommit(boolean isNews);

    void onReadTempReport(HealthTempTable tempReport);

}
