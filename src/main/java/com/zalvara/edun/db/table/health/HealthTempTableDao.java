/*
 * Maps HealthTempTable objects to the HealthTemp SQLite table for greenDAO. Properties lists each
 * column's ordinal, Java type, field name, primary-key flag and column name. createTable and
 * dropTable issue the DDL. The bindValues overloads write an entity into a statement, and the
 * readEntity pair build or refill one from a cursor. All of these rely on one column order, with
 * id first and sex last, so adding or moving a column means changing every one of them together.
 */
package com.zalvara.edun.db.table.health;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HealthTemp".
*/
public class HealthTempTableDao extends AbstractDao<HealthTempTable, Long> {

    public static final String TABLENAME = "HealthTemp";

    /**
     * Properties of entity HealthTempTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and its column is named id, not
         * mId.
         */
        public final static Property MId = new Property(0, long.class, "mId", true, "id");
        public final static Property MLeftHandUrlKey = new Property(1, String.class, "mLeftHandUrlKey", false, "leftHandKey");
        public final static Property MLeftHandPath = new Property(2, String.class, "mLeftHandPath", false, "leftHandPath");
        public final static Property MRightHandUrlKey = new Property(3, String.class, "mRightHandUrlKey", false, "rightHandKey");
        public final static Property MRightHandPath = new Property(4, String.class, "mRightHandPath", false, "rightHandPath");
        public final static Property MAge = new Property(5, int.class, "mAge", false, "age");
        public final static Property MShotTime = new Property(6, int.class, "mShotTime", false, "shotTime");
        public final static Property MName = new Property(7, String.class, "mName", false, "name");
        public final static Property MSex = new Property(8, int.class, "mSex", false, "sex");
    }


    public HealthTempTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor and passes itself, along with the config that carries its
     * identity scope.
     */
    public HealthTempTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HealthTemp"
        // (...), so a repeated call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields (id, age, shotTime, sex) become NOT NULL columns, while the String
        // fields become plain TEXT that may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HealthTemp\" (" + //
                "\"id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: mId
                "\"leftHandKey\" TEXT," + // 1: mLeftHandUrlKey
                "\"leftHandPath\" TEXT," + // 2: mLeftHandPath
                "\"rightHandKey\" TEXT," + // 3: mRightHandUrlKey
                "\"rightHandPath\" TEXT," + // 4: mRightHandPath
                "\"age\" INTEGER NOT NULL ," + // 5: mAge
                "\"shotTime\" INTEGER NOT NULL ," + // 6: mShotTime
                "\"name\" TEXT," + // 7: mName
                "\"sex\" INTEGER NOT NULL );"); // 8: mSex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false yields DROP TABLE "HealthTemp", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HealthTemp\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthTempTable entity) {
        // A prepared statement can be reused across entities, so clearing comes first. Without it,
        // a null string would leave the previous entity's value bound instead of NULL.
        stmt.clearBindings();
        // Bind indexes are one-based, so column ordinal n binds at n + 1. The id is bound every
        // time, even when it is 0.
        stmt.bindLong(1, entity.getMId());
 
        String leftHandKey = entity.getMLeftHandUrlKey();
        // A null string is skipped, which leaves its slot unbound, and SQLite then stores NULL.
        if (leftHandKey!=null) {
            stmt.bindString(2, leftHandKey);
        }
 
        String leftHandPath = entity.getMLeftHandPath();
        if (leftHandPath!=null) {
            stmt.bindString(3, leftHandPath);
        }
 
        String rightHandKey = entity.getMRightHandUrlKey();
        if (rightHandKey!=null) {
            stmt.bindString(4, rightHandKey);
        }
 
        String rightHandPath = entity.getMRightHandPath();
        if (rightHandPath!=null) {
            stmt.bindString(5, rightHandPath);
        }
        stmt.bindLong(6, entity.getMAge());
        stmt.bindLong(7, entity.getMShotTime());
 
        String name = entity.getMName();
        if (name!=null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getMSex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthTempTable entity) {
        // Binds the same values as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. Both overloads must stay identical in index and order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMId());
 
        String leftHandKey = entity.getMLeftHandUrlKey();
        if (leftHandKey!=null) {
            stmt.bindString(2, leftHandKey);
        }
 
        String leftHandPath = entity.getMLeftHandPath();
        if (leftHandPath!=null) {
            stmt.bindString(3, leftHandPath);
        }
 
        String rightHandKey = entity.getMRightHandUrlKey();
        if (rightHandKey!=null) {
            stmt.bindString(4, rightHandKey);
        }
 
        String rightHandPath = entity.getMRightHandPath();
        if (rightHandPath!=null) {
            stmt.bindString(5, rightHandPath);
        }
        stmt.bindLong(6, entity.getMAge());
        stmt.bindLong(7, entity.getMShotTime());
 
        String name = entity.getMName();
        if (name!=null) {
            stmt.bindString(8, name);
        }
        stmt.bindLong(9, entity.getMSex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column read for the case where this table's columns do not start at
        // cursor index 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public HealthTempTable readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull so that SQL NULL becomes a Java null. The int
        // columns are declared NOT NULL and are read directly.
        HealthTempTable entity = new HealthTempTable( //
            cursor.getLong(offset + 0), // mId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mLeftHandUrlKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mLeftHandPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mRightHandUrlKey
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mRightHandPath
            cursor.getInt(offset + 5), // mAge
            cursor.getInt(offset + 6), // mShotTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mName
            cursor.getInt(offset + 8) // mSex
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HealthTempTable entity, int offset) {
        // Refills an existing instance in place, reading the same offsets as the constructor path
        // above.
        entity.setMId(cursor.getLong(offset + 0));
        entity.setMLeftHandUrlKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMLeftHandPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMRightHandUrlKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMRightHandPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMAge(cursor.getInt(offset + 5));
        entity.setMShotTime(cursor.getInt(offset + 6));
        entity.setMName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMSex(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HealthTempTable entity, long rowId) {
        // Copies the insert's row id into the entity. Because id is an INTEGER PRIMARY KEY, it is
        // the rowid, so this matches the bound id.
        entity.setMId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HealthTempTable entity) {
        // A null entity has no key. Otherwise the primitive id is boxed, so any non-null entity
        // yields a non-null key, possibly 0.
        if(entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(HealthTempTable entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing instances may be refilled in place through
        // the three-argument readEntity.
        return true;
    }
    
}
