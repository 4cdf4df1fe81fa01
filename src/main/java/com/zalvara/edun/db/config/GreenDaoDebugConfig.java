package com.zalvara.edun.db.config;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description: 该类启用 GreenDao 日志
 */

public class GreenDaoDebugConfig {

    /**
     * 是否启用 GreenDao SQL log
     *
     * @param isDebug
     */
    public static void checkLog(boolean isDebug) {
        // Only turns logging on; passing false never resets flags that are already true.
        if (isDebug) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
    }
}
