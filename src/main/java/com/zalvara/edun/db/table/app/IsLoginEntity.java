/*
 * Wraps a single private boolean field and declares nothing else.
 */
package com.zalvara.edun.db.table.app;

public class IsLoginEntity {
    // 是否已登录
    private boolean isLogin;
}
