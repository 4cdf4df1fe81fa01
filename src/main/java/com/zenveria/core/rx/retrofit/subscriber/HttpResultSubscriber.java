/*
 * Base subscriber for HttpResult streams. onError logs the message and stack trace, then forwards
 * every error to _onError. The HttpException branch adds nothing, so HTTP errors take the same
 * path. Subclasses supply _onError and _onSuccess.
 */
package com.zenveria.core.rx.retrofit.subscriber;

import com.zenveria.core.rx.retrofit.HttpResult;
import com.zenveria.core.utils.Logger;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 完成回调处理结果统一处理
 */
public abstract class HttpResultSubscriber<T> extends Subscriber<HttpResult<T>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.e(this, e.getMessage());
        e.printStackTrace();

        if (e instanceof HttpException) {
            //HTTP错误
        }
        _onError(e);
    }

    @Override
    public void onNext(HttpResult<T> t) {
    }

    public abstract void _onError(Throwable e);

    public abstract void _onSuccess(T data);
}
