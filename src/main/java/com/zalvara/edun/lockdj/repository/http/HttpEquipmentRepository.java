/*
 * Implements the lock-device HTTP repository by creating a Retrofit DjLockAPI proxy on each call
 * and returning that call's Flowable. Each method uses one of two Retrofit holders:
 * DjHttpRetrofit's DJ holder, whose streams go through DjHTTPExceptionConvert, or HttpRetrofit's
 * home holder, paired with HTTPExceptionConvert. In both cases the caller's LifecycleTransformer
 * is handed to that converter's composeAction. Callers share one instance through getInstance().
 */
package com.zalvara.edun.lockdj.repository.http;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.lockdj.api.DjLockAPI;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;
import com.zalvara.edun.lockdj.core.http.DjHTTPExceptionConvert;
import com.zalvara.edun.lockdj.core.http.DjHttpRetrofit;
import com.zalvara.edun.lockdj.resp.device.DeviceInfoResp;
import com.zalvara.edun.lockdj.resp.device.EditDeviceResp;
import com.zalvara.edun.lockdj.resp.djaccount.DjAccountResp;
import com.zalvara.edun.lockdj.resp.gateway.GateQueryResp;
import com.zalvara.edun.lockdj.resp.gateway.GateWayListResp;
import com.zalvara.edun.lockdj.resp.gateway.GateWayShareListResp;
import com.zalvara.edun.lockdj.resp.lock.QueryLockResp;
import com.zalvara.edun.lockdj.resp.password.ManagerPasswordResp;
import com.zalvara.edun.lockdj.resp.password.PasswordResp;
import com.zalvara.edun.lockdj.resp.secret.SystemSecretResp;
import com.zalvara.edun.lockdj.resp.secret.list.SecretKeyResp;
import com.zalvara.edun.lockdj.resp.secret.modify.ModifySystemSecretResp;
import com.zalvara.edun.lockdj.resp.secret.save.SetLockSecretResp;
import com.zalvara.edun.lockdj.resp.user.UserManagerResp;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import io.reactivex.Flowable;

/**
 * Description: HTTP请求具体实现
 */

public class HttpEquipmentRepository implements IHttpEquipmentRepository {

    /**
     * The single shared instance, created lazily; the class keeps no other state.
     */
    private static IHttpEquipmentRepository instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IHttpEquipmentRepository getInstance(){
        if(instance == null){
            instance = new HttpEquipmentRepository();
        }
        return instance;
    }

    /**
     * Uses the DJ holder; device id, category, name and alias go to DjLockAPI.editDevice in that
     * order.
     */
    @Override
    public Flowable<EditDeviceResp> editDevice(int deviceId, int category, String name, String alias, LifecycleTransformer<EditDeviceResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).editDevice(deviceId,category,name,alias)
                .compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the home holder with HTTPExceptionConvert; the session id and numeric id are forwarded
     * unchanged.
     */
    @Override
    public Flowable<PasswordResp> getPassword(String sessinId, int id, LifecycleTransformer<PasswordResp> lifecycleTransformer) {
        return HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).getPassword(sessinId,id).compose(HTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the home holder; secret id, device id, old secret and new secret are forwarded in
     * declared order.
     */
    @Override
    public Flowable<SetLockSecretResp> setLockSecret(int secretId, int deviceId, String oldSecret, String newSecret, LifecycleTransformer<SetLockSecretResp> lifecycleTransformer) {
        return HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).setLockSecret(secretId,deviceId,oldSecret,newSecret).compose(HTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the home holder and sends no arguments besides the lifecycle transformer.
     */
    @Override
    public Flowable<DjAccountResp> getDjAccount(LifecycleTransformer<DjAccountResp> lifecycleTransformer) {
        return HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).getDjAccount().compose(HTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder with DjHTTPExceptionConvert and sends no request arguments.
     */
    @Override
    public Flowable<GateWayListResp> getGateWayList(LifecycleTransformer<GateWayListResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).getGateWayList().compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; the API method it calls is spelled getSceretKeyList, so any rename must
     * keep both sides matched.
     */
    @Override
    public Flowable<SecretKeyResp> getSecretKeyList(LifecycleTransformer<SecretKeyResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).getSceretKeyList().compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; phone, code and name are forwarded in that order.
     */
    @Override
    public Flowable<SystemSecretResp> addSystemSecret(String phone, String code, String name, LifecycleTransformer<SystemSecretResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).addSystemSecret(phone,code,name).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; includeDevices is sent as one string.
     */
    @Override
    public Flowable<ManagerPasswordResp> generateManagerPassword(String includeDevices, LifecycleTransformer<ManagerPasswordResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).generateManagerPassword(includeDevices).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; the interface calls this argument code, but here it is forwarded as
     * phone.
     */
    @Override
    public Flowable<ModifySystemSecretResp> modifySystemSecret(String phone, LifecycleTransformer<ModifySystemSecretResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).modifySystemSecret(phone).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; deviceId and category are forwarded unchanged.
     */
    @Override
    public Flowable<DeviceInfoResp> getDeviceInfo(int deviceId, int category, LifecycleTransformer<DeviceInfoResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).getDeviceInfo(deviceId,category).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the home holder; besides the given sessinId it appends UserData.getSessinId() as a
     * fourth argument, so two session ids reach the API.
     */
    @Override
    public Flowable<QueryLockResp> queryLock(String sessinId, int category, String name, LifecycleTransformer<QueryLockResp> lifecycleTransformer) {
        return HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).queryLock(sessinId,category,name,UserData.getSessinId()).compose(HTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the home holder; the single string is forwarded as sessinId.
     */
    @Override
    public Flowable<GateQueryResp> queryGateWay(String sessinId,LifecycleTransformer<GateQueryResp> lifecycleTransformer) {
        return HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).queryGateWay(sessinId).compose(HTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder and sends only the gateway id.
     */
    @Override
    public Flowable<GateWayShareListResp> gateWayShareList(int gatewayId,LifecycleTransformer<GateWayShareListResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).gateWayShareList(gatewayId).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; the gateway id and display value are forwarded, and the response is
     * typed as BaseDJHttpResponse.
     */
    @Override
    public Flowable<BaseDJHttpResponse> deleteShareGateWay(int gatewayId, int display, LifecycleTransformer<BaseDJHttpResponse> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).deleteShareGateWay(gatewayId,display).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; the first int is sent as page and the second as pageSize.
     */
    @Override
    public Flowable<UserManagerResp> getUserManager(int page, int pageSize, LifecycleTransformer<UserManagerResp> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).getUserManager(page,pageSize).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder; manage id, device category, device id and alias are forwarded by
     * position.
     */
    @Override
    public Flowable<BaseDJHttpResponse> modifyUserName(int manageId, int deviceCategory, int deviceId, String alias, LifecycleTransformer<BaseDJHttpResponse> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).modifyUserName(manageId,deviceCategory,deviceId,alias).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the home holder and returns the common BaseResponse rather than a DJ response type.
     */
    @Override
    public Flowable<BaseResponse> addGateWay(String sessinId, int display, LifecycleTransformer<BaseResponse> lifecycleTransformer) {
        return HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).addGateWay(sessinId,display).compose(HTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the DJ holder and sends only the manage id.
     */
    @Override
    public Flowable<BaseDJHttpResponse> deleteSystemSecret(int manageId, LifecycleTransformer<BaseDJHttpResponse> lifecycleTransformer) {
        return DjHttpRetrofit.DJRetrofitHolder.retrofit.create(DjLockAPI.class).deleteSystemSecret(manageId).compose(DjHTTPExceptionConvert.composeAction(lifecycleTransformer));
    }

    /**
     * Uses the home holder; device id, device type and session id are forwarded in that order.
     */
    @Override
    public Flowable<BaseResponse> deleteGateWay(int deviceId, int deviceType, String sessinId, LifecycleTransformer<BaseResponse> lifecycleTransformer) {
        return HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).deleteGateWay(deviceId,deviceType,sessinId).compose(HTTPExceptionConvert.composeAction(lifecycleTransformer));
    }
}
