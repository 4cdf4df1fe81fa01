/*
 * Gives callers a typed GreenDao session and a way to clear its cache.
 */
package com.zalvara.edun.db.manager;

import org.greenrobot.greendao.AbstractDaoSession;

public interface IDatabaseManager<T extends AbstractDaoSession> {

    /**
     * 获取 DaoSession
     *
     * @return
     */
    T getDaoSession();


    /**
     * 清理缓存
     */
    void clearDaoSession();
}
