/*
 * Fluent builder. Each setter stores one setting and returns the builder, and build checks the
 * required settings and creates the repository.
 */
package com.zalvara.edun.common.cache;

import java.lang.reflect.Type;

import io.reactivex.Flowable;

/**
 * Builds an EDunCacheRepository: key = name of the stored copy, userSensitive = whether the copy
 * belongs to the signed-in account, strategy = how fetch() reads (EDunCacheRepository.STRATEGY_*),
 * type = the type the stored JSON is parsed back to, remote = the request that loads fresh data.
 */
public class CacheRepositoryBuilder<T> {

    private String mKey;
    private boolean mUserSensitive;
    /**
     * Cache-first unless changed; any other value makes fetch() go straight to the remote.
     */
    private int mStrategy = EDunCacheRepository.STRATEGY_CACHE_FIRST;
    private Type mType;
    /**
     * The flow the repository wraps for every remote fetch, adding its cache writes to each value
     * it emits.
     */
    private Flowable<T> mRemote;

    public CacheRepositoryBuilder<T> key(String key) {
        mKey = key;
        return this;
    }

    public CacheRepositoryBuilder<T> userSensitive(boolean userSensitive) {
        mUserSensitive = userSensitive;
        return this;
    }

    public CacheRepositoryBuilder<T> strategy(int strategy) {
        mStrategy = strategy;
        return this;
    }

    public CacheRepositoryBuilder<T> type(Type type) {
        mType = type;
        return this;
    }

    public CacheRepositoryBuilder<T> remote(Flowable<T> remote) {
        mRemote = remote;
        return this;
    }

    /**
     * Key, type and remote are required.
     */
    public EDunCacheRepository<T> build() {
        // userSensitive is not checked and defaults to false. A value that depends on the account
        // must set it, or it goes to the common store.
        if (mKey == null || mType == null || mRemote == null) {
            throw new IllegalStateException("key, type and remote must be set");
        }
        return new EDunCacheRepository<>(mKey, mUserSensitive, mStrategy, mType, mRemote);
    }
}
