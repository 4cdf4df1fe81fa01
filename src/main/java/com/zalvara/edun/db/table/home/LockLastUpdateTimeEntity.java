package com.zalvara.edun.db.table.home;

/**
 * Records the last update time for one logId; the unit of lastUpdateDate is not fixed here.
 */
public class LockLastUpdateTimeEntity {
    private int logId;
    private long lastUpdateDate;
}
