/*
 * Builds the greenDAO session for the health table. The constructor takes the HealthTempTableDao
 * config from the supplied map, works on a clone, gives that copy an identity scope of the
 * requested type, and builds and registers the DAO for HealthTempTable. clear() empties only that
 * cloned scope.
 */
package com.zalvara.edun.db.table.health;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig healthTempTableDaoConfig;

    private final HealthTempTableDao healthTempTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for HealthTempTableDao, or get returns null and the clone
        // call throws.
        healthTempTableDaoConfig = daoConfigMap.get(HealthTempTableDao.class).clone();
        healthTempTableDaoConfig.initIdentityScope(type);

        healthTempTableDao = new HealthTempTableDao(healthTempTableDaoConfig, this);

        registerDao(HealthTempTable.class, healthTempTableDao);
    }

    public void clear() {
        healthTempTableDaoConfig.clearIdentityScope();
    }

    public HealthTempTableDao getHealthTempTableDao() {
        return healthTempTableDao;
    }

}
