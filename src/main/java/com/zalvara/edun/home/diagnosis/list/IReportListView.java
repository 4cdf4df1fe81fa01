/*
 * View callbacks for a paged report list: appended pages, a refreshed list, errors, and showing or
 * hiding its empty state.
 */
package com.zalvara.edun.home.diagnosis.list;

import com.zalvara.edun.common.mvp.IBaseActionView;
import com.zalvara.edun.home.model.ReportListItem;

import java.util.List;

public interface IReportListView extends IBaseActionView {
    void onReportLoadList(List<ReportListItem> listItems);

    void onReportRefreshList(List<ReportListItem> listItems);

    void onReportError(Throwable throwable);

    void onReportListEmpty();

    void onReportListEmptyGone();
}
