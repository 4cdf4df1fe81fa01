/*
 * Receives news of new health reports, either as a flag or as a count string.
 */
package com.zalvara.edun.home.diagnosis.msg;

import com.zalvara.edun.common.mvp.IBaseView;

public interface IViewReportCount extends IBaseView{
    void onNewsReport(boolean isNews);

    void onNewsReport(String count);
}
