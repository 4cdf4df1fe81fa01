/*
 * Caches one value of type T in three layers: an in-memory field, a JSON string kept in the
 * user-sensitive CacheHelper under the subclass's key, and the subclass's remote() source.
 * fetchCache checks these in that order unless told to go straight to the remote source. Every
 * remote item is written back to both memory and storage. Subclasses supply the key, the remote
 * Flowable and the type() that fastjson uses to parse the stored string.
 */
package com.zalvara.edun.lockdj.core.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalvara.edun.common.uitls.CacheHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

public abstract class CacheRepository<T> implements ICacheRepository<T> {

    private CacheHelper mCacheHelper = CacheHelper.getUserSensitiveCache();

    /**
     * Shared between the deferred cache read and the remote doOnNext, which may run on different
     * threads.
     */
    private T mMemory;

    public T getMemory() {
        return mMemory;
    }

    @Override
    public Flowable<T> fetchCache(final boolean isClean) {
        // With isClean true, memory and stored JSON are skipped; the remote result still refreshes
        // both.
        if (isClean) {
            return fetchFromRemote();
        }
        // defer moves the account check and cache lookup to subscribe time, so each subscription
        // sees the current memory and stored values.
        return Flowable.defer(new Callable<Publisher<? extends T>>() {

            @Override
            public Publisher<? extends T> call() throws Exception {
                // When checkUserId reports true, the memory copy is dropped and the stored JSON is
                // read instead.
                boolean isAccountChange = mCacheHelper.checkUserId();
                if (isAccountChange) {
                    mMemory = null;
                }
                if (mMemory != null) {
                    return Flowable.just(mMemory);
                }
                String jsonString = mCacheHelper.getString(getCacheKey());
                if (!TextUtils.isEmpty(jsonString)) {
                    // A string that fastjson parses to null falls through to the remote source,
                    // the same as an empty string.
                    T t = JSON.parseObject(jsonString, type());
                    if (t != null) {
                        mMemory = t;
                        return Flowable.just(mMemory);
                    } else {
                        return fetchFromRemote();
                    }
                }
                return fetchFromRemote();
            }
        }).observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    protected abstract String getCacheKey();

    protected abstract Flowable<T> remote() ;


    /**
     * Each emitted item is stored on an io thread, first in memory and then as JSON, and is
     * delivered on the Android main thread.
     */
    private Flowable<T> fetchFromRemote() {
        return remote()
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        mMemory = t;
                        mCacheHelper.put(getCacheKey(), JSON.toJSONString(t));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
