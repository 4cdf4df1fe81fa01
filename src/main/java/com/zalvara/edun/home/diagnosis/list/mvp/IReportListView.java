/*
 * Callbacks that ReportListPresenter drives: toggling the empty state, delivering page one after a
 * refresh or a later page after a load-more, and reporting failures.
 */
package com.zalvara.edun.home.diagnosis.list.mvp;

import com.zalvara.edun.common.mvp.IBaseActionView;
import com.zalvara.edun.home.model.ReportListItem;

import java.util.List;

public interface IReportListView extends IBaseActionView {
    void onReportListEmpty();

    void onReportListEmptyGone();

    void onReportRefreshList(List<ReportListItem> resultBeans);

    void onReportLoadList(List<ReportListItem> resultBeans);

    void onReportError(Throwable throwable);
}
