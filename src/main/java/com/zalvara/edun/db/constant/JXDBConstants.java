/*
 * Holds the file name under which the app's SQLite database is opened.
 */
package com.zalvara.edun.db.constant;

public class JXDBConstants {

    /**
     * 数据库名
     */
    public static final String DB_NAME = "zalvara.db";
}
