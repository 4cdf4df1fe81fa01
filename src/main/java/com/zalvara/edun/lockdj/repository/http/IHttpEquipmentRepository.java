/*
 * Declares the lock-device HTTP operations that HttpEquipmentRepository implements; each returns a
 * Flowable of its response type and takes the caller's LifecycleTransformer last. Arguments are
 * matched by position, and several names here differ from the implementation's: getUserManager's
 * first int is sent as page and its second as pageSize; queryLock's name, display and nickName go
 * out as sessinId, category and name; deleteGateWay's whitch and gatewaySn go out as device type
 * and session id; modifyUserName's userId and isDevice go out as manage id and device category;
 * modifySystemSecret's code is sent as phone.
 */
package com.zalvara.edun.lockdj.repository.http;

import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;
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

import io.reactivex.Flowable;

/**
 * Description:设备HTTPRepository
 */

public interface IHttpEquipmentRepository {

    /**
     * The implementation forwards the session id and numeric id through the home Retrofit holder
     * with HTTPExceptionConvert.
     */
    Flowable<PasswordResp> getPassword(String sessinId, int id, LifecycleTransformer<PasswordResp> lifecycleTransformer);

    /**
     * 设置锁安全密钥
     * deviceId 设备id
     * oldSecret 旧安全密钥key
     * newSecret 新安全密钥key
     */
    Flowable<SetLockSecretResp> setLockSecret(int secretId, int deviceId, String oldSecret, String newSecret, LifecycleTransformer<SetLockSecretResp> lifecycleTransformer);

    /**
     * 获取智能门锁云信息
     */
   Flowable<DjAccountResp> getDjAccount(LifecycleTransformer<DjAccountResp> lifecycleTransformer);

    /**
     * 获取网关列表
     */
    Flowable<GateWayListResp> getGateWayList(LifecycleTransformer<GateWayListResp> lifecycleTransformer);

    /**
     * 获取安全密钥列表
     */
    Flowable<SecretKeyResp> getSecretKeyList(LifecycleTransformer<SecretKeyResp> lifecycleTransformer);

    /**
     * 添加系统安全密钥
     */
    Flowable<SystemSecretResp> addSystemSecret(String phone, String code, String name, LifecycleTransformer<SystemSecretResp> lifecycleTransformer);

    /**
     * 生成管理员密码
     */
    Flowable<ManagerPasswordResp> generateManagerPassword(String includeDevices, LifecycleTransformer<ManagerPasswordResp> lifecycleTransformer);

    /**
     * 修改系统安全密钥
     */
    Flowable<ModifySystemSecretResp> modifySystemSecret(String code, LifecycleTransformer<ModifySystemSecretResp> lifecycleTransformer);

    /**
     * 获取设备信息
     */
    Flowable<DeviceInfoResp> getDeviceInfo(int deviceId, int type, LifecycleTransformer<DeviceInfoResp> lifecycleTransformer);

    /**
     * 查询锁的信息
     */
    Flowable<QueryLockResp> queryLock(String name, int display, String nickName, LifecycleTransformer<QueryLockResp> lifecycleTransformer);

    /**
     * 搜索网关
     */
    Flowable<GateQueryResp> queryGateWay(String name, LifecycleTransformer<GateQueryResp> lifecycleTransformer);

    /**
     * 网关授权用户列表
     */
    Flowable<GateWayShareListResp> gateWayShareList(int gatewayId, LifecycleTransformer<GateWayShareListResp> lifecycleTransformer);

    /**
     * 删除授权的账号
     */
    Flowable<BaseDJHttpResponse> deleteShareGateWay(int gatewayId, int display, LifecycleTransformer<BaseDJHttpResponse> lifecycleTransformer);

    /**
     * 获取门锁用户列表
     */
    Flowable<UserManagerResp> getUserManager(int pageSize, int pageNum, LifecycleTransformer<UserManagerResp> lifecycleTransformer);

    /**
     * 修改账号昵称
     */
    Flowable<BaseDJHttpResponse> modifyUserName(int userId, int isDevice, int deviceId, String nickname, LifecycleTransformer<BaseDJHttpResponse> lifecycleTransformer);

    /**
     * The implementation forwards the first argument as a session id, together with the display
     * value, through the home holder; the result is the shared BaseResponse type rather than a
     * DJ-specific one.
     */
    Flowable<BaseResponse> addGateWay(String name, int display, LifecycleTransformer<BaseResponse> lifecycleTransformer);

    /**
     * 删除系统安全密钥
     */
    Flowable<BaseDJHttpResponse> deleteSystemSecret(int secretId, LifecycleTransformer<BaseDJHttpResponse> lifecycleTransformer);

    /**
     * 删除网关
     */
    Flowable<BaseResponse> deleteGateWay(int gatewayId, int whitch, String gatewaySn, LifecycleTransformer<BaseResponse> lifecycleTransformer);


    /**
     * 编辑门锁、网关名称、备注
     */
    Flowable<EditDeviceResp> editDevice(int deviceId ,int category , String name,String alias,LifecycleTransformer<EditDeviceResp> lifecycleTransformer);

}
