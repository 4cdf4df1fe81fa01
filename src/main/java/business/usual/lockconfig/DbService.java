/*
 * Static helpers over the KEY table. All of them rely on ZalvaRaApplication.keyDao already holding
 * a DAO when they are called.
 */
package business.usual.lockconfig;

import java.util.List;

import base1.Key;
import config.appconfig.ZalvaRaApplication;

/**
 * The stored lock keys (greenDAO table KEY of ttlock.db), through ZalvaRaApplication.keyDao.
 */
public class DbService {

    private static KeyDao keyDao() {
        return ZalvaRaApplication.keyDao;
    }

    public static Key getKeyByAccessTokenAndLockmac(String accessToken, String lockmac) {
        // Both columns must match. Because of limit(1), unique() yields the first match, or null
        // when there is none.
        return keyDao().queryBuilder()
                .where(KeyDao.Properties.AccessToken.eq(accessToken), KeyDao.Properties.LockMac.eq(lockmac))
                .limit(1)
                .unique();
    }

    public static void saveKeyList(List<Key> keys) {
        // Inserts the whole list inside one transaction.
        keyDao().insertInTx(keys);
    }

    public static void updateKey(Key key) {
        keyDao().update(key);
    }

    public static void deleteKey(Key key) {
        keyDao().delete(key);
    }

    public static void deleteAllKey() {
        keyDao().deleteAll();
    }
}
