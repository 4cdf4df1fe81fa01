/*
 * Builds RxJava transformers for HTTP Flowables whose items extend BaseDJHttpResponse.
 * composeAction chains error conversion, an item mapping, optional lifecycle binding and the
 * shared scheduler transformer. A null lifecycle drops only the binding step. On error, the
 * throwable is converted, logged, shown as a long toast and re-emitted, so subscribers still
 * receive onError.
 */
package com.zalvara.edun.lockdj.core.http;

import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.http.utils.RxUtils;
import com.zalvara.edun.utils.CustomToast;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * @Description: HTTP请求异常
 */

public class DjHTTPExceptionConvert {

    public static <T extends BaseDJHttpResponse> FlowableTransformer<T,T> composeAction(final LifecycleTransformer<T> lifecycleTransformer){
        if (lifecycleTransformer!=null){
            return new FlowableTransformer<T, T>() {
                @Override
                public Publisher<T> apply(@NonNull Flowable<T> tFlowable) {
                    // onErrorResumeNext comes first, so upstream request errors are converted
                    // before the lifecycle and scheduler steps see them.
                    return tFlowable
                            .onErrorResumeNext(exceptionConvert())
                            .compose(responseCompose())
                            .compose(lifecycleTransformer)
                            .compose(RxUtils.<T>schedulersTransformer());
                }
            };
        }else{
            return composeActionNullLife();
        }
    }


    private static <T extends BaseDJHttpResponse> FlowableTransformer<T,T> composeActionNullLife(){
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> tFlowable) {
                return tFlowable
                        .onErrorResumeNext(exceptionConvert())
                        .compose(responseCompose())
                        .compose(RxUtils.<T>schedulersTransformer());
            }
        };
    }


    public static <T extends BaseDJHttpResponse> FlowableTransformer<T,T> responseCompose(){
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> flowable) {
                // Each item passes through unchanged; mStatus is not checked at this step.
                return flowable.map(new Function<T, T>() {
                    @Override
                    public T apply(T t) throws Exception {
                        return t;
                    }
                });
            }
        };
    }


    public static <T extends BaseDJHttpResponse> Function<Throwable, Flowable<T>> exceptionConvert(){
        return new Function<Throwable, Flowable<T>>() {
            @Override
            public Flowable<T> apply(Throwable throwable) throws Exception {
                Throwable tmp = HTTPExceptionConvert.getThrowable(throwable,throwable.toString());
                // When HTTPExceptionConvert returns null, the original throwable is kept.
                throwable = tmp==null?throwable:tmp;
                Logger.e(throwable,"");
                CustomToast.showLong(throwable.getMessage());
                // The error is re-raised instead of being swallowed, so the stream still ends with
                // onError after the toast.
                return Flowable.error(throwable);
            }
        };
    }



}
