/*
 * Sets the GreenDao migration helper's debug flag straight from the argument, so false turns it
 * off.
 */
package com.zalvara.edun.db.config;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

/**
 * Description: 升级GreenDao数据库时的日志级别
 */

public class MigrationHelperConfig {

    /**
     * 日志开关
     *
     * @param isDebug
     */
    public static void isDebug(boolean isDebug) {
        MigrationHelper.DEBUG = isDebug;
    }
}
