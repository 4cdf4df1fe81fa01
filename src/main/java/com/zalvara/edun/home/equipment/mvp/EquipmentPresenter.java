/*
 * Loads the equipment list from the home server through Retrofit and hands it to an IViewEquipment
 * view, holding on to the list for later lookups. getEquipment shows a progress dialog, fetches
 * the list, gives each known equipment id a banner image and reports success or failure to the
 * view, hiding the dialog either way. getLoks reads the list kept by the last successful load, so
 * it needs getEquipment to have succeeded first. The current equipment id is only stored and
 * returned here for callers to share.
 */
package com.zalvara.edun.home.equipment.mvp;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.api.EquipmentAPI;
import com.zalvara.edun.home.model.equipment.Equipment;
import com.zalvara.edun.home.model.equipment.EquipmentResp;
import com.zalvara.edun.home.model.equipment.Lock;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class EquipmentPresenter extends BasePresenter<IViewEquipment> {

    /**
     * Replaced, not merged, by each successful response, and null until the first one arrives.
     */
    private ArrayList<Equipment> mEquipments;

    /**
     * 当前设备id
     */
    private int mCurEquipmentId;

    /**
     * Dagger supplies the view through EquipmentPresenter_Factory, which passes it to
     * BasePresenter.
     */
    @Inject
    public EquipmentPresenter(IViewEquipment iBaseView) {
        super(iBaseView);
    }

    /**
     * 到服务器请求设备列表数据
     */
    public void getEquipment(LifecycleTransformer<EquipmentResp> lifecycle) {
        // Both callbacks below hide this dialog, so it stays up for exactly one request, whether
        // it succeeds or fails.
        DialogUtils.showProgrssDialog(getContext());
        // composeAction ties the call to the given lifecycle and converts HTTP errors, so errors
        // arrive in the Throwable consumer.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(EquipmentAPI.class)
                .getEquipment()
                .compose(HTTPExceptionConvert.composeAction(lifecycle))
                .subscribe(new Consumer<EquipmentResp>() {
                    @Override
                    public void accept(EquipmentResp equipmentResp) throws Exception {
                        mEquipments = equipmentResp.mResult;
                        // Only ids 4, 9, 6 and 12 get a banner; any other equipment keeps whatever
                        // mResId it already has.
                        for (int i = 0; i < mEquipments.size(); i ++) {
                            Equipment equipment = mEquipments.get(i);
                            if (equipment.mId == 4) {
                                equipment.mResId = R.mipmap.home_equipment_banner_safe;
                            }else if (equipment.mId == 9) {
                                equipment.mResId = R.mipmap.home_equipment_banner_lock;
                            }else if (equipment.mId == 6) {
                                equipment.mResId = R.mipmap.home_equipment_banner_car;
                            }else if (equipment.mId == 12) {
                                equipment.mResId = R.mipmap.home_equipment_banner_eye;
                            }
                        }
                        // The view gets the same list object the presenter keeps, so changes made
                        // by the view also show up in getLoks.
                        getView().onEquipmentSuccess(mEquipments);
                        DialogUtils.hideProgressDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        getView().onEquipmentFail(e);
                        DialogUtils.hideProgressDialog();
                    }
                });
    }

    /**
     * Returns the lock list of the first equipment whose id is 9, or null when the list has no
     * such entry.
     */
    public ArrayList<Lock> getLoks () {
        int size = mEquipments.size();
        for (int i = 0; i < size; i ++) {
            Equipment equipment = mEquipments.get(i);
            // 9 为门锁设备
            if (equipment.mId == 9) {
                return equipment.mLocks;
            }
        }
        return null;
    }

    public int getCurEquipmentId() {
        return mCurEquipmentId;
    }

    public void setCurEquipmentId(int curEquipmentId) {
        mCurEquipmentId = curEquipmentId;
    }
}
