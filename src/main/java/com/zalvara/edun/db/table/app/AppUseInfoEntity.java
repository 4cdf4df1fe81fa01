/*
 * Wraps a single private String field and declares nothing else.
 */
package com.zalvara.edun.db.table.app;

public class AppUseInfoEntity {
    // 版本
    private String version;
}
