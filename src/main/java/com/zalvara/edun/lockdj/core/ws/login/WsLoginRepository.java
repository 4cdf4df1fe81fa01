/*
 * Logs the socket session in with the stored account in two round trips and keeps the resulting
 * validity flag. autoSilentLogin fetches the account, and wsRequestLogin sends a
 * RequestLoginRequest and waits for its ReqLoginResp. wsLogin then sends a DJLoginRequest carrying
 * that reply's land flag, the account and its API token. Each step wraps a DjCallback in
 * Flowable.create so the reply continues the chain. Result 0 marks the login valid and starts the
 * heartbeat, 422 restarts the flow with a refreshed account, and checkLogin reconnects only while
 * the flag is false.
 */
package com.zalvara.edun.lockdj.core.ws.login;

import com.alibaba.fastjson.TypeReference;
import com.zalvara.edun.lockdj.core.login.DjAccountRepository;
import com.zalvara.edun.lockdj.core.ws.call.DjCallback;
import com.zalvara.edun.lockdj.core.ws.client.LockDjWsClient;
import com.zalvara.edun.lockdj.resp.djaccount.DjAccountResp;
import com.zalvara.edun.lockdj.ws.req.login.DJLoginRequest;
import com.zalvara.edun.lockdj.ws.req.login.RequestLoginRequest;
import com.zalvara.edun.lockdj.ws.resp.login.DjLoginResp;
import com.zalvara.edun.lockdj.ws.resp.login.ReqLoginResp;
import com.orhanobut.logger.Logger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

public class WsLoginRepository implements IWsLoginRepository {

    /**
     * Created on the first getInstance call and kept for the process.
     */
    private static WsLoginRepository mLoginReposity;
    /**
     * Set true only by a successful login reply; cleared by a refreshing silent login or through
     * setLoginValid, which stopConnect calls with false.
     */
    private boolean isLoginValiad = false;


    public static IWsLoginRepository getInstance() {
        if (mLoginReposity == null) {
            mLoginReposity = new WsLoginRepository();
        }
        return mLoginReposity;
    }

    @Override
    public void autoSilentLogin(boolean refresh) {
        // Clearing the flag first means checkLogin reconnects while the refreshed login is still
        // in flight.
        if (refresh) {
            isLoginValiad = false;
        }
        // refresh is passed to fetchCache; each account emitted starts the login round trips, and
        // fetch errors are swallowed.
        DjAccountRepository.getRepository()
                .fetchCache(refresh)
                .subscribe(new Consumer<DjAccountResp>() {
                    @Override
                    public void accept(DjAccountResp djAccountResp) throws Exception {
                        //发起登录请求
                        wsRequestLogin();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void checkLogin() {
        if (isLoginValiad) {
            return;
        }
        // Reconnecting leads to the listener's onOpen, which starts a silent login, so this is how
        // an invalid session recovers.
        LockDjWsClient.getInstance().startConnect();
    }

    @Override
    public void setLoginValid(boolean isLoginValiad) {
        this.isLoginValiad = isLoginValiad;
    }

    /**
     * Reads the account without refresh; the account name is the only field this step sends.
     */
    private void wsRequestLogin() {
        //获取登录账号信息
        DjAccountRepository.getRepository()
                .fetchCache(false)
                .subscribe(new Consumer<DjAccountResp>() {
                    @Override
                    public void accept(final DjAccountResp djAccountResp) throws Exception {

                        // The emitter is completed from the reply callback, so the next step runs
                        // only once a reply of this request type arrives. If the socket is down,
                        // no callback is registered and the chain never emits.
                        Flowable.create(new FlowableOnSubscribe<ReqLoginResp>() {
                            @Override
                            public void subscribe(final FlowableEmitter<ReqLoginResp> e) throws Exception {
                                RequestLoginRequest requestLoginRequest = new RequestLoginRequest();
                                requestLoginRequest.account(djAccountResp.mDjAccount.mAccount);
                                // The callback is registered by request type, so a second login
                                // attempt pending on the same type replaces and clears this
                                // callback.
                                LockDjWsClient.getInstance().sendMessage3(requestLoginRequest, new DjCallback<ReqLoginResp>(new TypeReference<ReqLoginResp>() {
                                }.getType()) {
                                    @Override
                                    public void onComplete(ReqLoginResp data) {
                                        e.onNext(data);
                                        e.onComplete();
                                    }
                                });
                            }
                        }, BackpressureStrategy.BUFFER)
                                .subscribe(new Consumer<ReqLoginResp>() {
                                    @Override
                                    public void accept(ReqLoginResp reqLoginResp) throws Exception {
                                        //接着上一步走
                                        wsLogin(reqLoginResp);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Second round trip; it runs once per ReqLoginResp delivered by wsRequestLogin.
     */
    private void wsLogin(final ReqLoginResp reqLoginResp) {
        Logger.d("start login");
        DjAccountRepository.getRepository()
                .fetchCache(false)
                .subscribe(new Consumer<DjAccountResp>() {
                    @Override
                    public void accept(DjAccountResp djAccountResp) throws Exception {
                        //跟服务器验证一下apitoken
                        final DJLoginRequest djLoginRequest = new DJLoginRequest();
                        // The land flag comes from the first round trip's reply and is combined
                        // with the current account and API token.
                        djLoginRequest.landFlag(reqLoginResp.mLandFlag)
                                .account(djAccountResp.mDjAccount.mAccount)
                                .apiToken(djAccountResp.mDjAccount.mApiToken);
                        Flowable.create(new FlowableOnSubscribe<DjLoginResp>() {
                            @Override
                            public void subscribe(final FlowableEmitter<DjLoginResp> e) throws Exception {
                                LockDjWsClient.getInstance().sendMessage3(djLoginRequest, new DjCallback<DjLoginResp>(new TypeReference<DjLoginResp>() {
                                }.getType()) {
                                    @Override
                                    public void onComplete(DjLoginResp data) {
                                        e.onNext(data);
                                        e.onComplete();
                                    }
                                });
                            }
                        }, BackpressureStrategy.BUFFER)
                                .subscribe(new Consumer<DjLoginResp>() {
                                    // For example, result 0 sets the flag and starts the heartbeat
                                    // timer, and 422 refetches the account with refresh and
                                    // repeats both round trips. Any other value leaves the flag as
                                    // it was.
                                    @Override
                                    public void accept(DjLoginResp djLoginResp) throws Exception {
                                        //可以进行操作
                                        if (djLoginResp.mResult == 0) {
                                            isLoginValiad = true;
                                            //start send heart
                                            LockDjWsClient.getInstance().sendHeart();
                                            Logger.d("login success");
                                        } else if (djLoginResp.mResult == 422) {
                                            // apiToken 校验失败，重新静默登录
                                            Logger.d("login fail");
                                            autoSilentLogin(true);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
