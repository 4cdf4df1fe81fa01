/*
 * Abstract presenter for the equipment list, bound to an IViewEquipmentList. Subclasses supply
 * scene selector models, refresh from a CustomResp, load scenes, clear equipment and change the
 * active scene type.
 */
package com.zalvara.edun.app.main.equipment.mvp;

import android.content.Context;

import com.zalvara.edun.api.custom.CustomResp;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.scene.selector.SceneSelectorModel;

import java.util.ArrayList;

public abstract class AbsEquipmentPresenter extends BasePresenter<IViewEquipmentList> {

    public AbsEquipmentPresenter(IViewEquipmentList view, Context context) {
        super(view, context);
    }

    public abstract ArrayList<SceneSelectorModel> getScenesSelector();
    
    public abstract void refreshCustom(CustomResp resp);

    public abstract void getScenes();

    public abstract void clearEquipment();

    public abstract void updateSceneType(int sceneType);


}
