/*
 * Builds this session's KeyDao from the master's registered config and registers it for Key
 * entities. Generic session calls on a Key therefore reach the KEY table.
 */
package business.usual.lockconfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import base1.Key;

/**
 * Wires the Key DAO to this session, in the shape greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig keyDaoConfig;

    private final KeyDao keyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session gets its own identity scope. clear then empties
        // only that cache, not the table.
        keyDaoConfig = daoConfigMap.get(KeyDao.class).clone();
        keyDaoConfig.initIdentityScope(type);

        keyDao = new KeyDao(keyDaoConfig, this);

        registerDao(Key.class, keyDao);
    }

    public void clear() {
        keyDaoConfig.clearIdentityScope();
    }

    public KeyDao getKeyDao() {
        return keyDao;
    }

}
