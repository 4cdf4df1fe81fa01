/*
 * The upgrade works like DaoMaster.DevOpenHelper's, without its log line: all table data is lost
 * and the current schema is created again.
 */
package com.zalvara.edun.db.helper;

import android.content.Context;

import com.zalvara.edun.db.table.health.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database; a schema upgrade recreates the tables.
 */
public class DBSQLiteOpenHelper extends DaoMaster.OpenHelper {

    public DBSQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Passing true adds IF EXISTS, so a missing table does not fail the upgrade.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
