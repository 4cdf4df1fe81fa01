/*
 * Keeps one shared GreenDao session for the app database: the first initDB or getInstance call
 * builds it from the application context on a writable connection, and later calls return that
 * same instance.
 */
package com.zalvara.edun.db.manager;

import android.content.Context;

import com.zalvara.edun.db.constant.JXDBConstants;
import com.zalvara.edun.db.helper.DBSQLiteOpenHelper;
import com.zalvara.edun.db.table.health.DaoMaster;
import com.zalvara.edun.db.table.health.DaoSession;
import com.zalvara.edun.utils.Utils;

import org.greenrobot.greendao.database.Database;

public class DBManager implements IDatabaseManager<DaoSession> {
    private static DBManager instance = null;
    private DaoSession mDaoSession;

    private DBManager() {
    }

    /**
     * Opens the database writable at once, so construction does disk work; this public constructor
     * also builds sessions apart from the shared one.
     */
    public DBManager(Context context) {
        DBSQLiteOpenHelper helper = new DBSQLiteOpenHelper(context, JXDBConstants.DB_NAME);
        //获取可写数据库
        Database db = helper.getWritableDb();
        //获取数据库对象
        mDaoSession = new DaoMaster(db).newSession();
    }

    /**
     * 初始化数据库
     */
    public static void initDB() {
        if (instance == null) {
            //保证异步处理安全操作
            synchronized (DBManager.class) {
                // Checking again inside the lock stops two threads that both saw null from each
                // building a session.
                if (instance == null) {
                    //注意：该处使用全局Application
                    instance = new DBManager(Utils.getApp());
                }
            }
        }
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static DBManager getInstance() {
        if (instance == null) {
            initDB();
        }
        return instance;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    public void clearDaoSession() {
        if (mDaoSession != null) {
            // Clears only the session's cached entities; stored rows remain.
            mDaoSession.clear();
        }
    }
}
