package com.zalvara.edun.home.model;

/**
 * One row of the "result" array of the report list.
 */
public class ReportListItem {

    public ReportListItem() {
    }
}
