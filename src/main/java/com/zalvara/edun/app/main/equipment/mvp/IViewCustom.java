/*
 * View side of CustomPresenter. getLife binds the request to the view's lifecycle. On success the
 * view receives onCustomResp, one scene-state callback, house, car, shop and dot in that order;
 * any other code calls customError.
 */
package com.zalvara.edun.app.main.equipment.mvp;

import com.zalvara.edun.api.custom.CustomResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IViewCustom extends IBaseView {

    /**
     * @return 生命周期
     */
    LifecycleTransformer<CustomResp> getLife();

    void onCustomResp(CustomResp customResp);

    void house(int mHomeCount);

    public void car(int mHomeCount) ;

    public void shop(int mHomeCount);

    public void dot(boolean b);

    public void customError();

    public void noSceneNoEquipment();

    public void noSceneYesEquipment();

    public void yesScene();
}
