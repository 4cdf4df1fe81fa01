/*
 * Declares one POST call that fetches scenes with their devices.
 */
package com.zalvara.edun.api.equipment.sort;

import io.reactivex.Flowable;

import retrofit2.http.POST;

public interface SortApi {

    /**
     * Takes no parameters, so the request carries no form fields.
     */
    @POST("eapp/sceneManage/{version}/listSceneAndDevice.do")
    Flowable<EquipmentSortResp> sortEquipmentCustm();
}
