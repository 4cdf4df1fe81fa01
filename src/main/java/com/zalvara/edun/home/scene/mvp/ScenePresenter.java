/*
 * Runs the scene screen's network requests and reports their outcomes to IViewScene. It keeps the
 * injected device id, device type, change flag and association flag. It uses the device id and
 * type to link a device to a chosen scene. For device type 10 it reports onSharePower instead of
 * link success. Each request passes the caller's lifecycle transformer to
 * HTTPExceptionConvert.composeAction, then subscribes with one success consumer and one error
 * consumer. A response with a nonzero code reaches no view callback at all.
 */
package com.zalvara.edun.home.scene.mvp;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.api.HomeAPI;
import com.zalvara.edun.home.api.SceneAPI;
import com.zalvara.edun.home.model.list.HomeListResp;
import com.zalvara.edun.lockdj.api.DjLockAPI;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Named;

public class ScenePresenter extends BasePresenter<IViewScene> {
    private boolean isToAssociate;
    private int deviceType, isChange;
    private String mDeviceId;

    @Inject
    public ScenePresenter(IViewScene iViewScene, boolean isToAssociate, @Named("deviceType") int deviceType, @Named("isChange") int isChange, String deviceId) {
        super(iViewScene);
        this.isToAssociate = isToAssociate;
        this.deviceType = deviceType;
        this.isChange = isChange;
        this.mDeviceId = deviceId;
    }

    //查询用户的家庭信息
    public void getUserScene(LifecycleTransformer<HomeListResp> transformer) {

        // The caller's transformer is wrapped by HTTPExceptionConvert.composeAction before the
        // home list request is subscribed.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HomeAPI.class).getMyHomeList()
                .compose(HTTPExceptionConvert.composeAction(transformer))
                .subscribe(new Consumer<HomeListResp>(){
                    @Override
                    public void accept(HomeListResp homeListResp) throws Exception {
                        if (homeListResp.getCode() == 0){
                            // A null list and an empty list both show the bind hint. For example,
                            // a code-0 response with zero homes calls onBindSceneHintDialog, while
                            // one with two homes passes the list on.
                            if (homeListResp.mHomeModelList == null || homeListResp.mHomeModelList.size() <= 0){
                                getView().onBindSceneHintDialog();
                            }else {
                                getView().onShowSceneList(homeListResp.mHomeModelList);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach the view as the raw Throwable.
                        getView().onQuerySceneFail(throwable);
                    }
                });
    }

    //关联场景
    public void linkScene(final int sceneId, LifecycleTransformer<BaseResponse> transformer) {

        // Sends the stored device id and type along with the chosen scene id. The sceneId
        // parameter is final so the inner consumer can read it.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(SceneAPI.class).linkScene(mDeviceId, deviceType, sceneId)
                .compose(HTTPExceptionConvert.composeAction(transformer))
                .subscribe(new Consumer<BaseResponse>(){
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0){
                            // Device type 10 takes an extra step: the view gets onSharePower with
                            // the same scene id instead of onLinkSceneSuccess.
                            if (deviceType == 10){
                                getView().onSharePower(sceneId);
                            }else {
                                getView().onLinkSceneSuccess(sceneId);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error is reported only as onLinkSceneFail, without the Throwable.
                        getView().onLinkSceneFail();
                    }
                });
    }

    //分享权限
    public void sharePower(final int sceneId, LifecycleTransformer<BaseResponse> transformer) {

        // Sends the scene id and the stored device type; the device id is not part of this
        // request.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(DjLockAPI.class).sharePower(sceneId, deviceType)
                .compose(HTTPExceptionConvert.composeAction(transformer))
                .subscribe(new Consumer<BaseResponse>(){
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0){
                            getView().onSharePowerSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures reuse onLinkSceneFail, so the view cannot tell a failed share
                        // from a failed link.
                        getView().onLinkSceneFail();
                    }
                });
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public int getIsChange() {
        return isChange;
    }


    public boolean isToAssociate() {
        return isToAssociate;
    }

    public int getDeviceType() {
        return deviceType;
    }
}
