/*
 * Contract for a cached value: its memory copy, its parse Type and a fetch Flowable.
 */
package com.zalvara.edun.lockdj.core.cache;

import io.reactivex.Flowable;

import java.lang.reflect.Type;

public interface ICacheRepository<T> {

    T getMemory();

    Type type();

    Flowable<T> fetchCache(boolean remote);
}
