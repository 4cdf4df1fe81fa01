/*
 * Loads the overall equipment list for the view, deletes a chosen device, and announces the result
 * over RxBus. A post on "refreshUnBindEquipment" reloads the list, and a post on "deleteEquipment"
 * starts a delete for one list position. Device types 10 and 11 first pass through a lock-specific
 * delete presenter, and that presenter's success callback comes back into deleteEquipment.
 * deleteEquipment then picks a shop, car or home request by scene type. The delete position and
 * model are kept in fields so the asynchronous response removes the right row.
 */
package com.zalvara.edun.equipment.manager.overall.bound.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import base1.Config;
import base1.Key;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.EquipmentApi;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.delete.DeleteEquipmentApi;
import com.zalvara.edun.api.equipment.delete.EquipmentDeleteResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.delete.DjLockDeletePresenter;
import com.zalvara.edun.equipment.delete.ILockDjDeletePresenter;
import com.zalvara.edun.equipment.delete.ILockYskDeletePresenter;
import com.zalvara.edun.equipment.delete.LockYskDeletePresenter;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;
import com.zalvara.edun.utils.CustomToast;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import java.util.Iterator;

import io.reactivex.functions.Consumer;

public class BoundEquipmentPresenter extends AbsBoundEquipmentPresenter
        implements ILockDjDeletePresenter.ILockDjView, ILockYskDeletePresenter.IEquipmentDeleteView {

    /**
     * Built in onViewCreated; they report back to this presenter, which implements both of their
     * view interfaces.
     */
    private DjLockDeletePresenter mDjLockDeletePresenter;
    private LockYskDeletePresenter mLockYskDeletePresenter;
    /**
     * Shared between onDeleteEquipment and the asynchronous delete callbacks; they hold the row
     * being deleted until its response arrives.
     */
    private int mDeletePosition ;
    private EquipmentModel mEquipment;

    public BoundEquipmentPresenter(IViewBoundEquipment view, Context context) {
        super(view, context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here makes the @Subscribe methods receive events; onDestroyView unregisters,
        // so events are handled only while the view exists.
        RxBus.get().register(this);

        // Passing this as their view sends their results to onDeleteEDunDevice,
        // onLockYskLogoutCardSuccess and onLockYskLogoutCardFail.
        mDjLockDeletePresenter = new DjLockDeletePresenter(this, getContext());
        mLockYskDeletePresenter = new LockYskDeletePresenter(this, getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    public void bound() {
        // Requests overallEquipments(0) on the jxo2o Retrofit instance; the view's lifecycle
        // transformer ties the request to the view, results go to unBoundEquipmentResp and errors
        // to mUnBoundError.
        disposable(HttpRetrofit.jxo2oRetrofitHolder.retrofit
                .create(EquipmentApi.class)
                .overallEquipments(0)
                .compose(HTTPExceptionConvert.<EquipmentResp>composeAction(getView().getBoundLife()))
                .subscribe(unBoundEquipmentResp, mUnBoundError));
    }

    /**
     * Any post on this tag, whatever its payload, reloads the list.
     */
    @Subscribe(tags = @Tag("refreshUnBindEquipment"))
    public void onRefreshBounded(Object o) {
        bound();
    }

    private Consumer<EquipmentResp> unBoundEquipmentResp = new Consumer<EquipmentResp>() {
        @Override
        public void accept(EquipmentResp unBoundEquipmentResp) throws Exception {
            // A null list and an empty list both count as no equipment; the list, even when null,
            // is still handed to the view.
            if (unBoundEquipmentResp.mUnboundEquipments == null || unBoundEquipmentResp.mUnboundEquipments.size() == 0) {
                getView().isExist(false);
            } else {
                getView().isExist(true);
            }
            getView().unBoundList(unBoundEquipmentResp.mUnboundEquipments);
        }
    };

    private Consumer<Throwable> mUnBoundError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };


    @Subscribe(tags = @Tag("deleteEquipment"))
    public void onDeleteEquipment(PositionDialogRxBus dialogRxBus) {
        // The position from the dialog event indexes the adapter, so it must still match the row
        // that was shown when the dialog opened.
        mDeletePosition = dialogRxBus.getPotision();
        mEquipment = getView().getAdapter().getItem(mDeletePosition);
        // The progress dialog shown here is hidden by whichever path ends the delete: the delete
        // response or error, a failed card logout, or a home lock with no matching key.
        DialogUtils.showProgrssDialog(getContext());
        // Type 10 first runs the lock delete with only the serial number and device id; type 11
        // first logs out the card with its serial number and access sign. Both continue into
        // deleteEquipment through their success callbacks, while other types go there at once.
        if (mEquipment.mDeviceType == 10) {
            mDjLockDeletePresenter.deleteDjLock(mEquipment.mSerialNo, String.valueOf(mEquipment.mDeviceId),
                    null, null, null, null,  null, null);
        } else if (mEquipment.mDeviceType == 11) {
            mLockYskDeletePresenter.logoutCard(String.valueOf(mEquipment.mSerialNo), mEquipment.accessSign);
        } else {
            deleteEquipment();
        }
    }

    /**
     * Scene type 1 calls deleteShop, 2 calls deleteCar and 3 calls deleteHome; any other value
     * sends no request.
     */
    private void deleteEquipment() {
        if (mEquipment.mSceneType == 1) {
            deleteShop();
        } else if (mEquipment.mSceneType == 2) {
            deleteCar();
        } else if (mEquipment.mSceneType == 3) {
            deleteHome();
        }
    }

    /**
     * The server's error text is shown whatever the code; only code 0 removes the row at
     * mDeletePosition, animates its removal, and posts refreshBindedEquipment plus
     * refreshSpecifyScene with the scene type for subscribers of those tags.
     */
    private Consumer<EquipmentDeleteResp> mDeleteResp = new Consumer<EquipmentDeleteResp>() {
        @Override
        public void accept(EquipmentDeleteResp equipmentDeleteResp) throws Exception {
            CustomToast.showLong(equipmentDeleteResp.getError());
            DialogUtils.hideProgressDialog();
            if (equipmentDeleteResp.getCode() == 0) {
                getView().getAdapter().getData().remove(mDeletePosition);
                getView().getAdapter().notifyItemRemoved(mDeletePosition);
                RxBus.get().post("refreshBindedEquipment", new Object());
                RxBus.get().post("refreshSpecifyScene", mEquipment.mSceneType);
            }
        }
    };
    /**
     * A failed request only hides the progress dialog; the row stays in the list.
     */
    private Consumer<Throwable> mDeleteError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            DialogUtils.hideProgressDialog();
        }
    };

    private void deleteCar() {
        // Uses the cars Retrofit instance and sends the device type and id.
        disposable(HttpRetrofit.carsRetrofitHolder.retrofit
                .create(DeleteEquipmentApi.class).deleteCarEquipment(mEquipment.mDeviceType, mEquipment.mDeviceId)
                .compose(HTTPExceptionConvert.<EquipmentDeleteResp>composeAction(getView().getDeleteLife()))
                .subscribe(mDeleteResp, mDeleteError));
    }

    private void deleteHome() {
        // Type 5 home devices also need a key id: the serial number is compared with each key's
        // lock MAC in Config.list_keys. The loop does not stop at the first match, so each
        // matching key sends its own delete request carrying that key id.
        if (mEquipment.mDeviceType == 5) {
            boolean isEquality = false;
            Iterator<Key> iterator = Config.list_keys.iterator();
            while (iterator.hasNext()) {
                Key key = iterator.next();
                if (mEquipment.mSerialNo.equals(key.getLockMac())) {
                    isEquality = true;
                    disposable(HttpRetrofit.homeRetrofitHolder.retrofit
                            .create(DeleteEquipmentApi.class)
                            .deleteLockKJXEquipment(mEquipment.mDeviceType, mEquipment.mDeviceId, key.getKeyId())
                            .compose(HTTPExceptionConvert.<EquipmentDeleteResp>composeAction(getView().getDeleteLife()))
                            .subscribe(mDeleteResp, mDeleteError));
                }
            }
            // With no matching key, no request is sent and the progress dialog is hidden here.
            if (!isEquality) {
                DialogUtils.hideProgressDialog();
                CustomToast.showLong(R.string.equipment_mismatch_lock_kjx_lock);
            }
        } else {
            // Other home device types are deleted by type and id alone.
            disposable(HttpRetrofit.homeRetrofitHolder.retrofit
                    .create(DeleteEquipmentApi.class)
                    .deleteHomeEquipment(mEquipment.mDeviceType, mEquipment.mDeviceId)
                    .compose(HTTPExceptionConvert.<EquipmentDeleteResp>composeAction(getView().getDeleteLife()))
                    .subscribe(mDeleteResp, mDeleteError));
        }
    }

    private void deleteShop() {
        disposable(HttpRetrofit.jxo2oRetrofitHolder.retrofit
                .create(DeleteEquipmentApi.class).deleteShopEquipment(mEquipment.mDeviceType, mEquipment.mDeviceId)
                .compose(HTTPExceptionConvert.<EquipmentDeleteResp>composeAction(getView().getDeleteLife()))
                .subscribe(mDeleteResp, mDeleteError));
    }

    /**
     * Reached after the type-10 lock delete succeeds, and continues with the server-side delete.
     */
    @Override
    public void onDeleteEDunDevice() {
        deleteEquipment();
    }

    /**
     * The type-11 card logout succeeded, so the server-side delete follows.
     */
    @Override
    public void onLockYskLogoutCardSuccess() {
        deleteEquipment();
    }

    /**
     * Ends the flow without a server request, so the row stays in the list.
     */
    @Override
    public void onLockYskLogoutCardFail() {
        DialogUtils.hideProgressDialog();
    }
}
