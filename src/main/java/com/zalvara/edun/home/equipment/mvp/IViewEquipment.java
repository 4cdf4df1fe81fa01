/*
 * Callbacks through which EquipmentPresenter reports the result of one equipment list request,
 * either the list or the error.
 */
package com.zalvara.edun.home.equipment.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.home.model.equipment.Equipment;

import java.util.List;

public interface IViewEquipment extends IBaseView {

    void onEquipmentSuccess(List<Equipment> equipments);

    void onEquipmentFail(Throwable e);
}
