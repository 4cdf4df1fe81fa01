/*
 * Callbacks the scene presenter uses to report results to the screen: the scene list or an
 * empty-list hint, query failure, link success or failure, and the power-sharing steps.
 */
package com.zalvara.edun.home.scene.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.home.model.list.HomeModel;

import java.util.ArrayList;

public interface IViewScene extends IBaseView {

    void onShowSceneList(ArrayList<HomeModel> mHomeModelList);

    void onBindSceneHintDialog();

    void onQuerySceneFail(Throwable e);

    void onLinkSceneSuccess(int sceneId);

    void onLinkSceneFail();

    void onSharePowerSuccess();

    void onSharePower(int sceneId);
}
