/*
 * Declares the DJ lock operations that are sent as request objects instead of HTTP endpoints:
 * login, request login, remote unlock, and adding or deleting gateways and locks. Every method
 * takes a request, an RxLifecycle transformer typed to the expected response, and a
 * java.lang.reflect.Type, and returns a Flowable of that response.
 */
package com.zalvara.edun.lockdj.api;

import com.zalvara.edun.lockdj.core.ws.resp.CommonWsDjResp;
import com.zalvara.edun.lockdj.ws.req.gateway.AddGateWayRequest;
import com.zalvara.edun.lockdj.ws.req.gateway.DeleteGateWayRequest;
import com.zalvara.edun.lockdj.ws.req.lock.DjAddLockRequest;
import com.zalvara.edun.lockdj.ws.req.lock.DjDeleteLockRequest;
import com.zalvara.edun.lockdj.ws.req.login.DJLoginRequest;
import com.zalvara.edun.lockdj.ws.req.login.RequestLoginRequest;
import com.zalvara.edun.lockdj.ws.req.unlock.RemoteUnlockRequest;
import com.zalvara.edun.lockdj.ws.resp.gateway.AddGateWayResp;
import com.zalvara.edun.lockdj.ws.resp.lock.AddDjLockResp;
import com.zalvara.edun.lockdj.ws.resp.login.DjLoginResp;
import com.zalvara.edun.lockdj.ws.resp.login.ReqLoginResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;

import java.lang.reflect.Type;

/**
 * Each method takes a Type because generic types are erased at runtime, so an implementation
 * cannot learn the response class from the Flowable signature alone. Callers should pass the Type
 * matching the Flowable's element type, for example AddGateWayResp for addGateWay. The transformer
 * has that same type parameter, so the stream can be bound to the caller's lifecycle.
 */
public interface DjLockWs {

    /**
     * 登录
     */
    Flowable<DjLoginResp> login(DJLoginRequest request,
                                LifecycleTransformer<DjLoginResp> lifecycle,
                                Type type);

    /**
     * 请求登录
     */
    Flowable<ReqLoginResp> requestLogin(RequestLoginRequest request,
                                        LifecycleTransformer<ReqLoginResp> lifecycle,
                                        Type type);

    /**
     * 远程开锁
     */
    Flowable<CommonWsDjResp> remoteUnlock(RemoteUnlockRequest request,
                                          LifecycleTransformer<CommonWsDjResp> lifecycle,
                                          Type type);

    /**
     * 删除门锁
     */
    Flowable<CommonWsDjResp> deleteLock(DjDeleteLockRequest request,
                                        LifecycleTransformer<CommonWsDjResp> lifecycle,
                                        Type type);

    /**
     * 删除网关
     */
    Flowable<CommonWsDjResp> deleteGateWay(DeleteGateWayRequest request,
                                           LifecycleTransformer<CommonWsDjResp> lifecycle,
                                           Type type);

    /**
     * 添加网关
     */
    Flowable<AddGateWayResp> addGateWay(AddGateWayRequest request,
                                        LifecycleTransformer<AddGateWayResp> lifecycle,
                                        Type type);

    /**
     * 添加门锁
     */
    Flowable<AddDjLockResp> addLock(DjAddLockRequest request,
                                    LifecycleTransformer<AddDjLockResp> lifecycle,
                                    Type type);

}
