/*
 * Builds an RxJava pipeline for network calls returning BaseResponse. composeAction chains three
 * steps onto a Flowable: an error converter, a response check, and thread scheduling. Transport
 * failures are matched by substring against the throwable's toString and replaced by localized
 * messages. They are then logged, toasted and re-emitted as errors. Responses with code -1 have
 * their error text rewritten and toasted, then pass through unchanged.
 */
package com.zalvara.edun.common.http.exception;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalvara.edun.common.R;
import com.zalvara.edun.common.http.utils.RxUtils;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.utils.CustomToast;
import com.zalvara.edun.utils.Utils;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class HTTPExceptionConvert {

    public static final String TAG = "HTTPExceptionConvert";

    /**
     * These cause strings are matched with contains against Throwable.toString, so they include
     * the exception class name prefix.
     */
    public static final String THROWABLE_CAUSE_NET_PERMISSION = "java.net.SocketException: socket failed: EACCES (Permission denied)";
    public static final String THROWABLE_CAUSE_CONNECT_EXCEPTION = "java.net.ConnectException: Failed to connect to";
    public static final String THROWABLE_CAUSE_SSL_HANDSHAKE_EXCEPTION = "javax.net.ssl.SSLHandshakeException: Chain validation failed";
    public static final String THROWABLE_CAUSE_UNABLE_TO_RESOLVE_HOST_EXCEPTION = "Unable to resolve host";

    /**
     * Exact server error text for a missing session, compared with equals.
     */
    public static final String SESSION_ID_NULL = "sessionId(or accountId) is null";

    /**
     * Error text that responseCompose leaves as it is and does not toast.
     */
    public static final String MSG_ERROR = "没有找到有效的店";

    /**
     * Swaps in getThrowable's friendlier throwable when one matches and keeps the original
     * otherwise; it always re-emits an error and never a value.
     */
    public static <T extends BaseResponse> Function<Throwable, Flowable<T>> exceptionConvert(){
        return new Function<Throwable, Flowable<T>>() {
            @Override
            public Flowable<T> apply(Throwable throwable) throws Exception {
                Throwable newThrowable = getThrowable(throwable, throwable.toString());
                if (newThrowable != null){
                    throwable = newThrowable;
                }
                Logger.e(throwable, "");
                // For an unmatched exception this toasts its raw message, which may be null.
                CustomToast.showLong(throwable.getMessage());
                return Flowable.error(throwable);
            }
        };
    }

    /**
     * Checks msg against the cause strings in order and wraps the first match with a localized
     * message, keeping the original as cause. Example: "java.net.ConnectException: Failed to
     * connect to host" matches the second check and yields common_connect_exception. Returns null
     * for an empty msg or no match.
     */
    public static Throwable getThrowable(Throwable throwable, String msg){
        if (!TextUtils.isEmpty(msg)){
            if (msg.contains(THROWABLE_CAUSE_NET_PERMISSION)){
                return new Throwable(Utils.getApp().getString(R.string.common_net_permission), throwable);
            } else if (msg.contains(THROWABLE_CAUSE_CONNECT_EXCEPTION)){
                return new Throwable(Utils.getApp().getString(R.string.common_connect_exception), throwable);
            } else if (msg.contains(THROWABLE_CAUSE_SSL_HANDSHAKE_EXCEPTION)){
                return new Throwable(Utils.getApp().getString(R.string.common_ssl_handshake_exception), throwable);
            } else if (msg.contains(THROWABLE_CAUSE_UNABLE_TO_RESOLVE_HOST_EXCEPTION)){
                return new Throwable(Utils.getApp().getString(R.string.common_ssl_unable_to_resolve_exception), throwable);
            }
        }
        return null;
    }

    public static <T extends BaseResponse> FlowableTransformer<T, T> responseCompose(){
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.map(new Function<T, T>() {
                    @Override
                    public T apply(@NonNull T response) throws Exception {
                        // Only code -1 counts as failure; other codes and null responses pass
                        // through untouched.
                        if (response != null && response.getCode() == -1) {
                            String errorMsg = response.getError();
                            // This toast shows the server's original text. The login prompt that
                            // replaces it is then set and toasted again by the block below.
                            if (TextUtils.equals(SESSION_ID_NULL, errorMsg)){
                                errorMsg = Utils.getApp().getString(R.string.common_login);
                                CustomToast.showLong(response.getError());
                            }
                            // Any error text except MSG_ERROR is written back, logged and toasted.
                            if (!TextUtils.equals(MSG_ERROR, errorMsg)){
                                response.setError(errorMsg);
                                Logger.e(response.getError());
                                CustomToast.showLong(response.getError());
                            }
                        }
                        return response;
                    }
                });
            }
        };
    }

    /**
     * A null lifecycle transformer falls back to the same chain without it.
     */
    public static <T extends BaseResponse> FlowableTransformer<T, T> composeAction(@Nullable final LifecycleTransformer<T> lifecycleTransformer){
        if (lifecycleTransformer == null)
        {
            return composeActionNullLife();
        }
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> flowable) {
                // onErrorResumeNext sits first, so it converts only upstream errors; failures
                // raised by the later steps reach the subscriber unconverted.
                return flowable.onErrorResumeNext(exceptionConvert())
                        .compose(responseCompose())
                        .compose(lifecycleTransformer)
                        .compose(RxUtils.<T>schedulersTransformer()) ;
            }
        };
    }

    private static <T extends BaseResponse> FlowableTransformer<T, T> composeActionNullLife(){
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(@NonNull Flowable<T> flowable) {
                return flowable.onErrorResumeNext(exceptionConvert())
                        .compose(responseCompose())
                        .compose(RxUtils.<T>schedulersTransformer()) ;
            }
        };
    }

}
