/*
 * Rx error mapper: any Throwable is converted by ExceptionEngine.handleException and re-emitted as
 * an error Observable of T.
 */
package com.zenveria.core.rx.retrofit.func;

import com.zenveria.core.rx.retrofit.exception.ExceptionEngine;

import rx.Observable;
import rx.functions.Func1;

/**
 * Retrofit异常处理
 */
public class ErrorFunc<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable e) {
        return Observable.error(ExceptionEngine.handleException(e));
    }

}
