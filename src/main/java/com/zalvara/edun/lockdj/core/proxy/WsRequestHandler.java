/*
 * Dynamic-proxy handler that turns a call on a proxied interface into a websocket request returned
 * as a Flowable. It reads the arguments by position: slot 0 is the IWsRequest, slot 1 an optional
 * FlowableTransformer, and slot 2 the Type handed to DjCallback. The Method itself is not
 * consulted. The callback's completion or clearing drives the Flowable's emitter. The call returns
 * null when slot 0 or slot 2 holds the wrong kind of object.
 */
package com.zalvara.edun.lockdj.core.proxy;

import com.zalvara.edun.lockdj.core.ws.call.DjCallback;
import com.zalvara.edun.lockdj.core.ws.client.LockDjWsClient;
import com.zalvara.edun.lockdj.core.ws.req.IWsRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * @Description: ws请求方式
 */

public class WsRequestHandler<T> implements InvocationHandler {

    public static final String TAG = "WsRequestHandler";

    private static final String NO_REPLY = "请求未得到回复";

    @Override
    public Object invoke(Object o, Method method, final Object[] args) throws Throwable {
        // Fewer than three arguments throws; any arguments after the third are ignored.
        if (args.length<3){
            throw new Throwable("args at least three");
        }
        final IWsRequest wsRequest = getWsRequest(args);
        FlowableTransformer flowableTransformer = getFlowableTransformer(args);
        final Type type = getType(args);
        // When either check fails, the proxied method returns null instead of a Flowable.
        if (wsRequest!=null&&type!=null){
            // Each subscription sends the request again. The callback emits exactly one result and
            // then completes; a request that is not sent, or whose callback is cleared or replaced
            // before its reply, ends in an error.
            Flowable<T> flowable =  Flowable.create(new FlowableOnSubscribe<T>() {
                @Override
                public void subscribe(final FlowableEmitter<T> emitter) throws Exception {
                    boolean sent = LockDjWsClient.getInstance().sendMessage3(wsRequest, new DjCallback<T>(type) {
                        @Override
                        public void onComplete(T result) {
                           emitter.onNext(result);
                           emitter.onComplete();
                        }

                        @Override
                        public void onClear() {
                            // super.onClear runs first. tryOnError does nothing if the emitter has
                            // already completed or been cancelled.
                            super.onClear();
                            emitter.tryOnError(new IllegalStateException(NO_REPLY));
                        }
                    });
                    // A false return from sendMessage3 fails the subscription straight away with
                    // the same message as a cleared callback.
                    if (!sent) {
                        emitter.tryOnError(new IllegalStateException(NO_REPLY));
                    }

                }
            },BackpressureStrategy.BUFFER);
            if (flowableTransformer!=null){
                // The caller's transformer, for example a scheduler or lifecycle chain, is applied
                // after the request Flowable is built.
                flowable = flowable.compose(flowableTransformer);
            }
            return flowable;
        }

       return null;
    }

    private IWsRequest getWsRequest(Object[] args){
        IWsRequest wsRequest = null;
        if (IWsRequest.class.isAssignableFrom(args[0].getClass())){
            wsRequest = (IWsRequest) args[0];
        }
       return wsRequest;
    }

    private FlowableTransformer getFlowableTransformer(Object[] args){
        FlowableTransformer transformer = null;
        // Only this slot may be null; slots 0 and 2 are dereferenced without a check.
        if (args[1]==null){
            return transformer;
        }
        if (FlowableTransformer.class.isAssignableFrom(args[1].getClass())){
            transformer = (FlowableTransformer) args[1];
        }
        return transformer;
    }

    private Type getType(Object[] args){
        Type type = null;
        // Both Class objects and TypeReference-style parameterized types pass this check, since
        // each implements Type.
        if (Type.class.isAssignableFrom(args[2].getClass())){
            type = (Type) args[2];
        }
        return type;
    }

}
