/*
 * Serves one cached value as a Flowable. With the cache-first strategy, fetch() checks memory,
 * then the JSON under the key, each time it is subscribed, and falls back to fetchFromRemote.
 * fetchFromRemote wraps the remote so that each emitted value is written to memory and disk before
 * it reaches the subscriber. The memory copy is shared by all subscribers of this instance.
 */
package com.zalvara.edun.common.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalvara.edun.common.uitls.CacheHelper;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

/**
 * A value kept at three levels: in memory, as JSON on disk (CacheHelper, under the key), and at
 * the remote. Every value the remote delivers replaces both local copies. Callers choose the
 * threads (the flows do disk work when subscribed).
 */
public class EDunCacheRepository<T> {

    /**
     * fetch() delivers the local copy (memory, then disk) and asks the remote only when there is
     * none.
     */
    public static final int STRATEGY_CACHE_FIRST = 1;

    private final String mKey;
    private final CacheHelper mCacheHelper;
    private final int mStrategy;
    private final Type mType;
    private final Flowable<T> mRemote;

    /**
     * Written and read from whichever threads subscribe, hence volatile. null means nothing is
     * loaded yet, or the copy was dropped after an account change.
     */
    private volatile T mMemory;

    EDunCacheRepository(String key, boolean userSensitive, int strategy, Type type, Flowable<T> remote) {
        mKey = key;
        mCacheHelper = userSensitive ? CacheHelper.getUserSensitiveCache() : CacheHelper.getCommonCache();
        mStrategy = strategy;
        mType = type;
        mRemote = remote;
    }

    /**
     * Reads according to the strategy; with any strategy other than STRATEGY_CACHE_FIRST it is the
     * same as fetchFromRemote().
     */
    public Flowable<T> fetch() {
        if (mStrategy != STRATEGY_CACHE_FIRST) {
            return fetchFromRemote();
        }
        // defer runs the checks when the flow is subscribed, not when fetch() is called, so each
        // subscription sees the cache as it is at that moment.
        return Flowable.defer(new Callable<Publisher<? extends T>>() {
            @Override
            public Publisher<? extends T> call() throws Exception {
                // another account signed in: the memory copy is not theirs
                if (mCacheHelper.checkUserId()) {
                    mMemory = null;
                }
                if (mMemory != null) {
                    return Flowable.just(mMemory);
                }
                String json = mCacheHelper.getString(mKey);
                // CacheHelper returns "" for a missing key, so an empty string means there is no
                // disk copy.
                if (!TextUtils.isEmpty(json)) {
                    T t = JSON.parseObject(json, mType);
                    // JSON that parses to null falls through to the remote, the same as a missing
                    // copy.
                    if (t != null) {
                        mMemory = t;
                        return Flowable.just(t);
                    }
                }
                return fetchFromRemote();
            }
        });
    }

    /**
     * Asks the remote and stores what it delivers in memory and on disk.
     */
    public Flowable<T> fetchFromRemote() {
        return mRemote.doOnNext(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                // Runs before the write. If the account changed, the old account's entries are
                // cleared and the current one is recorded, so the new entry is filed under it. The
                // result is unused because memory is overwritten next.
                mCacheHelper.checkUserId();
                mMemory = t;
                mCacheHelper.put(mKey, JSON.toJSONString(t));
            }
        });
    }
}
