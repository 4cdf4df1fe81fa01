/*
 * Maps base1.Key to the KEY table for greenDAO. createTable and dropTable shape the table,
 * bindValues writes an entity into an insert or update statement, and readEntity rebuilds an
 * entity from a cursor row. All three follow one column order, fixed by the ordinals in
 * Properties: column n is bound at index n+1 and read at offset+n. greenDAO calls
 * updateKeyAfterInsert with each new row id, and uses getKey and hasKey to tell stored entities
 * from new ones. Adding or moving a column means changing Properties, createTable, both bindValues
 * and readEntity together. An existing database keeps its old table unless the schema version
 * rises.
 */
package business.usual.lockconfig;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import base1.Key;

/**
 * DAO for table "KEY", in the shape greenDAO generates for the entity base1.Key.
 */
public class KeyDao extends AbstractDao<Key, Long> {

    /**
     * greenDAO reads this static field to build its own statements, so it must match the name that
     * createTable and dropTable use.
     */
    public static final String TABLENAME = "KEY";

    /**
     * Properties of entity Key.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position, used by bindValues and
         * readEntity. For example, LockMac has ordinal 8, so it is bound at index 9 and read from
         * offset+8. Id is the only primary-key property and is a boxed Long, so a new Key can have
         * no id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccessToken = new Property(1, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property KeyId = new Property(2, int.class, "keyId", false, "KEY_ID");
        public final static Property LockId = new Property(3, int.class, "lockId", false, "LOCK_ID");
        public final static Property KeyStatus = new Property(4, String.class, "keyStatus", false, "KEY_STATUS");
        /**
         * A boolean stored as the integer 1 or 0; see bindValues and readEntity.
         */
        public final static Property Admin = new Property(5, boolean.class, "admin", false, "ADMIN");
        public final static Property LockName = new Property(6, String.class, "lockName", false, "LOCK_NAME");
        public final static Property LockAlias = new Property(7, String.class, "lockAlias", false, "LOCK_ALIAS");
        public final static Property LockMac = new Property(8, String.class, "lockMac", false, "LOCK_MAC");
        public final static Property LockVersion = new Property(9, String.class, "lockVersion", false, "LOCK_VERSION");
        public final static Property AdminPs = new Property(10, String.class, "adminPs", false, "ADMIN_PS");
        public final static Property UnlockKey = new Property(11, String.class, "unlockKey", false, "UNLOCK_KEY");
        public final static Property AdminKeyboardPwd = new Property(12, String.class, "adminKeyboardPwd", false, "ADMIN_KEYBOARD_PWD");
        public final static Property DeletePwd = new Property(13, String.class, "deletePwd", false, "DELETE_PWD");
        public final static Property PwdInfo = new Property(14, String.class, "pwdInfo", false, "PWD_INFO");
        public final static Property Timestamp = new Property(15, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property AesKeystr = new Property(16, String.class, "aesKeystr", false, "AES_KEYSTR");
        public final static Property LockFlagPos = new Property(17, int.class, "lockFlagPos", false, "LOCK_FLAG_POS");
        public final static Property StartDate = new Property(18, long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(19, long.class, "endDate", false, "END_DATE");
        public final static Property TimezoneRawOffset = new Property(20, long.class, "timezoneRawOffset", false, "TIMEZONE_RAW_OFFSET");
        public final static Property SpecialValue = new Property(21, int.class, "specialValue", false, "SPECIAL_VALUE");
        public final static Property Battery = new Property(22, int.class, "battery", false, "BATTERY");
        public final static Property ModelNumber = new Property(23, String.class, "modelNumber", false, "MODEL_NUMBER");
        public final static Property HardwareRevision = new Property(24, String.class, "hardwareRevision", false, "HARDWARE_REVISION");
        public final static Property FirmwareRevision = new Property(25, String.class, "firmwareRevision", false, "FIRMWARE_REVISION");
    }


    /**
     * DaoSession uses the two-argument form so that the DAO belongs to that session.
     */
    public KeyDao(DaoConfig config) {
        super(config);
    }

    public KeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated call do nothing. Without it, a second call on an existing
        // table fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields (int, long, boolean) get NOT NULL columns because they always have a
        // value, while String fields and the id allow NULL. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns ids that never reuse those of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCESS_TOKEN\" TEXT ," + // 1: accessToken
                "\"KEY_ID\" INTEGER NOT NULL ," + // 2: keyId
                "\"LOCK_ID\" INTEGER NOT NULL ," + // 3: lockId
                "\"KEY_STATUS\" TEXT ," + // 4: keyStatus
                "\"ADMIN\" INTEGER NOT NULL ," + // 5: admin
                "\"LOCK_NAME\" TEXT ," + // 6: lockName
                "\"LOCK_ALIAS\" TEXT ," + // 7: lockAlias
                "\"LOCK_MAC\" TEXT ," + // 8: lockMac
                "\"LOCK_VERSION\" TEXT ," + // 9: lockVersion
                "\"ADMIN_PS\" TEXT ," + // 10: adminPs
                "\"UNLOCK_KEY\" TEXT ," + // 11: unlockKey
                "\"ADMIN_KEYBOARD_PWD\" TEXT ," + // 12: adminKeyboardPwd
                "\"DELETE_PWD\" TEXT ," + // 13: deletePwd
                "\"PWD_INFO\" TEXT ," + // 14: pwdInfo
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 15: timestamp
                "\"AES_KEYSTR\" TEXT ," + // 16: aesKeystr
                "\"LOCK_FLAG_POS\" INTEGER NOT NULL ," + // 17: lockFlagPos
                "\"START_DATE\" INTEGER NOT NULL ," + // 18: startDate
                "\"END_DATE\" INTEGER NOT NULL ," + // 19: endDate
                "\"TIMEZONE_RAW_OFFSET\" INTEGER NOT NULL ," + // 20: timezoneRawOffset
                "\"SPECIAL_VALUE\" INTEGER NOT NULL ," + // 21: specialValue
                "\"BATTERY\" INTEGER NOT NULL ," + // 22: battery
                "\"MODEL_NUMBER\" TEXT ," + // 23: modelNumber
                "\"HARDWARE_REVISION\" TEXT ," + // 24: hardwareRevision
                "\"FIRMWARE_REVISION\" TEXT );"); // 25: firmwareRevision
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY\"";
        db.execSQL(sql);
    }

    /**
     * Fills one insert or update statement from the entity. Each bind index is the ordinal plus
     * one, because SQLite parameters count from 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Key entity) {
        // Clearing first matters because statements are reused. A null field below is skipped, and
        // without clearing it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound so SQLite picks the id on insert; updateKeyAfterInsert then
        // copies that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }
        // Primitive getters are bound unconditionally, matching the NOT NULL columns.
        stmt.bindLong(3, entity.getKeyId());
        stmt.bindLong(4, entity.getLockId());

        String keyStatus = entity.getKeyStatus();
        if (keyStatus != null) {
            stmt.bindString(5, keyStatus);
        }
        // true becomes 1 and false becomes 0. readEntity reads any non-zero value back as true.
        stmt.bindLong(6, entity.isAdmin() ? 1L : 0L);

        String lockName = entity.getLockName();
        if (lockName != null) {
            stmt.bindString(7, lockName);
        }

        String lockAlias = entity.getLockAlias();
        if (lockAlias != null) {
            stmt.bindString(8, lockAlias);
        }

        String lockMac = entity.getLockMac();
        if (lockMac != null) {
            stmt.bindString(9, lockMac);
        }

        String lockVersion = entity.getLockVersion();
        if (lockVersion != null) {
            stmt.bindString(10, lockVersion);
        }

        String adminPs = entity.getAdminPs();
        if (adminPs != null) {
            stmt.bindString(11, adminPs);
        }

        String unlockKey = entity.getUnlockKey();
        if (unlockKey != null) {
            stmt.bindString(12, unlockKey);
        }

        String adminKeyboardPwd = entity.getAdminKeyboardPwd();
        if (adminKeyboardPwd != null) {
            stmt.bindString(13, adminKeyboardPwd);
        }

        String deletePwd = entity.getDeletePwd();
        if (deletePwd != null) {
            stmt.bindString(14, deletePwd);
        }

        String pwdInfo = entity.getPwdInfo();
        if (pwdInfo != null) {
            stmt.bindString(15, pwdInfo);
        }
        stmt.bindLong(16, entity.getTimestamp());

        String aesKeystr = entity.getAesKeystr();
        if (aesKeystr != null) {
            stmt.bindString(17, aesKeystr);
        }
        // Indices 18 to 23 hold the six numeric fields from lockFlagPos through battery, in
        // Properties order.
        stmt.bindLong(18, entity.getLockFlagPos());
        stmt.bindLong(19, entity.getStartDate());
        stmt.bindLong(20, entity.getEndDate());
        stmt.bindLong(21, entity.getTimezoneRawOffset());
        stmt.bindLong(22, entity.getSpecialValue());
        stmt.bindLong(23, entity.getBattery());

        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            stmt.bindString(24, modelNumber);
        }

        String hardwareRevision = entity.getHardwareRevision();
        if (hardwareRevision != null) {
            stmt.bindString(25, hardwareRevision);
        }

        String firmwareRevision = entity.getFirmwareRevision();
        if (firmwareRevision != null) {
            stmt.bindString(26, firmwareRevision);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement type. greenDAO may use either type, so both
     * versions must stay identical in indices and null handling.
     */
    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, Key entity) {
        // Cleared for the same reason as above, so that skipped nulls do not inherit old values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }
        stmt.bindLong(3, entity.getKeyId());
        stmt.bindLong(4, entity.getLockId());

        String keyStatus = entity.getKeyStatus();
        if (keyStatus != null) {
            stmt.bindString(5, keyStatus);
        }
        stmt.bindLong(6, entity.isAdmin() ? 1L : 0L);

        String lockName = entity.getLockName();
        if (lockName != null) {
            stmt.bindString(7, lockName);
        }

        String lockAlias = entity.getLockAlias();
        if (lockAlias != null) {
            stmt.bindString(8, lockAlias);
        }

        String lockMac = entity.getLockMac();
        if (lockMac != null) {
            stmt.bindString(9, lockMac);
        }

        String lockVersion = entity.getLockVersion();
        if (lockVersion != null) {
            stmt.bindString(10, lockVersion);
        }

        String adminPs = entity.getAdminPs();
        if (adminPs != null) {
            stmt.bindString(11, adminPs);
        }

        String unlockKey = entity.getUnlockKey();
        if (unlockKey != null) {
            stmt.bindString(12, unlockKey);
        }

        String adminKeyboardPwd = entity.getAdminKeyboardPwd();
        if (adminKeyboardPwd != null) {
            stmt.bindString(13, adminKeyboardPwd);
        }

        String deletePwd = entity.getDeletePwd();
        if (deletePwd != null) {
            stmt.bindString(14, deletePwd);
        }

        String pwdInfo = entity.getPwdInfo();
        if (pwdInfo != null) {
            stmt.bindString(15, pwdInfo);
        }
        stmt.bindLong(16, entity.getTimestamp());

        String aesKeystr = entity.getAesKeystr();
        if (aesKeystr != null) {
            stmt.bindString(17, aesKeystr);
        }
        stmt.bindLong(18, entity.getLockFlagPos());
        stmt.bindLong(19, entity.getStartDate());
        stmt.bindLong(20, entity.getEndDate());
        stmt.bindLong(21, entity.getTimezoneRawOffset());
        stmt.bindLong(22, entity.getSpecialValue());
        stmt.bindLong(23, entity.getBattery());

        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            stmt.bindString(24, modelNumber);
        }

        String hardwareRevision = entity.getHardwareRevision();
        if (hardwareRevision != null) {
            stmt.bindString(25, hardwareRevision);
        }

        String firmwareRevision = entity.getFirmwareRevision();
        if (firmwareRevision != null) {
            stmt.bindString(26, firmwareRevision);
        }
    }

    /**
     * Reads the id from the first column of this entity's part of the row. offset is where that
     * part starts, so it is 0 for a plain query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // An SQL NULL id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty Key and fills it through the three-argument form, so both read paths share
     * one column mapping.
     */
    @Override
    public Key readEntity(Cursor cursor, int offset) {
        Key entity = new Key();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads each column at offset plus its ordinal. String and id columns are checked with isNull
     * so that NULL stays null. Primitive columns are read directly, because createTable gives them
     * NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, Key entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccessToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyId(cursor.getInt(offset + 2));
        entity.setLockId(cursor.getInt(offset + 3));
        entity.setKeyStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Comparing getShort with 0 turns the stored 1 or 0 back into a boolean.
        entity.setAdmin(cursor.getShort(offset + 5) != 0);
        entity.setLockName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLockAlias(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLockMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLockVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAdminPs(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUnlockKey(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAdminKeyboardPwd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeletePwd(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPwdInfo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTimestamp(cursor.getLong(offset + 15));
        entity.setAesKeystr(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLockFlagPos(cursor.getInt(offset + 17));
        entity.setStartDate(cursor.getLong(offset + 18));
        entity.setEndDate(cursor.getLong(offset + 19));
        entity.setTimezoneRawOffset(cursor.getLong(offset + 20));
        entity.setSpecialValue(cursor.getInt(offset + 21));
        entity.setBattery(cursor.getInt(offset + 22));
        entity.setModelNumber(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHardwareRevision(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFirmwareRevision(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    /**
     * After an insert, greenDAO passes the new row id. Writing it into the entity lets a later
     * update or delete find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Key entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has never been saved.
     */
    @Override
    public Long getKey(Key entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once the entity has an id, which it gets from an insert or from a read.
     */
    @Override
    public boolean hasKey(Key entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows existing rows to be rewritten through this DAO, as DbService.updateKey
     * does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
