/*
 * Shows the lock's functions as a three-column grid of tiles and turns each tap into a presenter
 * call. The presenter answers through the IDjLockManagerView callbacks, which open dialogs or
 * route to other screens with ARouter. onCreate reads the lock's identifiers from the intent,
 * builds the Dagger component that injects the presenter, and then asks for the tile list, the
 * user's role and the lock query. The query result in mQueryLockModel supplies the gateway user
 * and device status ids that the unlock, password and user screens need. Two RxBus tags,
 * registered in onCreate and unregistered in onDestroy, open the system secret dialog and the lock
 * code screen.
 */
package com.renrivio.zalvara.lock.dj.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.renrivio.zalvara.lock.dj.R;
import com.renrivio.zalvara.lock.dj.dialog.UnLockPasswordDialog;
import com.renrivio.zalvara.lock.dj.lock.model.DjLockFunction;
import com.renrivio.zalvara.lock.dj.manager.component.DaggerDjLockManagerComponent;
import com.renrivio.zalvara.lock.dj.manager.module.DjLockManagerModule;
import com.renrivio.zalvara.lock.dj.manager.mvp.DjLockManagerPresenter;
import com.renrivio.zalvara.lock.dj.manager.mvp.IDjLockManagerView;
import com.renrivio.zalvara.lock.dj.utils.CheckUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.common.adapter.CommonAdapter2;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.lockdj.repository.http.HttpEquipmentRepository;
import com.zalvara.edun.lockdj.resp.device.EditDeviceResp;
import com.zalvara.edun.lockdj.resp.lock.QueryLockModel;
import com.zalvara.edun.utils.CustomToast;
import com.zalvara.edun.utils.EncryptUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 智能锁管理: the tiles of one DJ lock (remote unlock, generate password, lock history, users,
 * manager settings). Opened by the DJ lock rows, which start the websocket login first.
 */
@Route(path = "/dj/lock/manager")
public class DjLockManagerActivity extends BaseActivity implements IDjLockManagerView, LockManagerVH.OnFunctionListener {

    /**
     * DaggerDjLockManagerComponent fills this field during onCreate, and it is null before the
     * inject call, so nothing may use it earlier.
     */
    @Inject
    DjLockManagerPresenter mDjLockManagerPresenter;

    private CommonAdapter2<DjLockFunction, LockManagerVH> mAdapter;

    private String mLockId;
    private String mLockNum;
    private String mDeviceCode;
    private String mGateWayNum;
    /**
     * This is 0 when the intent has no deviceId extra. It goes to the generate password screen as
     * a string and to the other screens as an int.
     */
    private int mDeviceId;

    /**
     * This is null until onQueryLock stores the result; while it is null, onFunction runs the
     * query again instead of acting on the unlock or user tile.
     */
    QueryLockModel mQueryLockModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_lock_activity_manager);
        Intent intent = getIntent();
        mLockId = intent.getStringExtra("lockId");
        mLockNum = intent.getStringExtra("lockNum");
        mDeviceCode = intent.getStringExtra("deviceCode");
        mGateWayNum = intent.getStringExtra("gateWayNum");
        mDeviceId = intent.getIntExtra("deviceId", 0);
        // homeId is needed only inside DjLockManagerData, so it is not kept in a field.
        int homeId = intent.getIntExtra("homeId", 0);

        // This must run before registerPresenter and every presenter call below, because the
        // inject call is what assigns mDjLockManagerPresenter.
        DaggerDjLockManagerComponent.builder()
                .djLockManagerModule(new DjLockManagerModule(this, new DjLockManagerData(homeId, mDeviceId, mDeviceCode, mGateWayNum)))
                .build()
                .inject(this);
        registerPresenter(mDjLockManagerPresenter);

        RecyclerView functions = (RecyclerView) findViewById(R.id.rv_lock_functions);
        functions.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with no data and onDjLockFunctions fills it. Every holder gets this
        // activity as its OnFunctionListener, so releasing a tile calls onFunction.
        mAdapter = new CommonAdapter2<DjLockFunction, LockManagerVH>(null, this) {
            @Override
            protected LockManagerVH onCreateViewHolder2(ViewGroup parent, int viewType) {
                return wrapViewHolder(new LockManagerVH(mLayoutInflater.inflate(R.layout.dj_lock_item_manager_function, parent, false),
                        DjLockManagerActivity.this));
            }
        };
        functions.setAdapter(mAdapter);
        // Registering lets the @Subscribe methods below receive the enterSystemSecret and
        // scanLockDevice events until onDestroy unregisters.
        RxBus.get().register(this);

        // Three requests are started together. The role and lock query streams are bound to
        // DESTROY, so their results stop once the activity is destroyed.
        mDjLockManagerPresenter.functions();
        mDjLockManagerPresenter.getAuthRole(bindUntilEvent(ActivityEvent.DESTROY));
        queryLock();
    }

    /**
     * onFunction also calls this when the unlock or user tile is tapped before a query result has
     * arrived.
     */
    private void queryLock() {
        mDjLockManagerPresenter.handleQueryLock(mLockId, mDeviceCode, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onFunction(DjLockFunction function) {
        // the unlock and the user list work on the lock's DJ ids, which the query brings
        if (mQueryLockModel == null && (function.mType == 5 || function.mType == 4)) {
            // For example, tapping tile type 4 while mQueryLockModel is null only restarts the
            // query and returns; the user must tap again after onQueryLock has stored the result.
            queryLock();
            return;
        }
        // Types map to actions as follows: 5 is remote unlock, 3 generate password, 2 lock
        // history, 4 user manager and 6 manager settings. Any other type does nothing, and a tile
        // built as new DjLockFunction(icon, 3) calls handleGeneratePassword.
        switch (function.mType) {
            case 5:
                mDjLockManagerPresenter.handleRemoteUnlock(bindUntilEvent(ActivityEvent.DESTROY));
                break;
            case 3:
                mDjLockManagerPresenter.handleGeneratePassword(bindUntilEvent(ActivityEvent.DESTROY));
                break;
            case 2:
                mDjLockManagerPresenter.handleLockHistory();
                break;
            case 4:
                mDjLockManagerPresenter.handleUserManagerClick(bindUntilEvent(ActivityEvent.DESTROY));
                break;
            case 6:
                mDjLockManagerPresenter.handleManagerSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDjLockFunctions(List<DjLockFunction> unitList) {
        mAdapter.refreshData(unitList);
    }

    @Override
    public void onQueryLock(QueryLockModel queryLockModel) {
        // Each result replaces the previous one, so a repeated query from onFunction overwrites
        // the stored model.
        mQueryLockModel = queryLockModel;
    }

    @Override
    public void onRemoteUnlock(boolean isRoleOwner) {
        // The route must resolve to a DialogFragment for the cast and the show below to work; both
        // ids come from the stored query result.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/dj/lock/remoteUnlock")
                .withInt("gateWayUserId", mQueryLockModel.mGateWayUserId)
                .withInt("deviceStatusId", mQueryLockModel.mDeviceStatusId)
                .withBoolean("isOwner", isRoleOwner)
                .navigation();
        dialog.show(getSupportFragmentManager(), "RemoteUnlockDialog");
    }

    /**
     * The lock has no remote unlock password yet: the password dialog sets it on the DJ platform.
     */
    @Override
    public void onSetDevicePassword() {
        // The confirm listener is attached before show, so it is already in place when the user
        // can first tap.
        final UnLockPasswordDialog dialog = (UnLockPasswordDialog) ARouter.getInstance().build("/dj/lock/unlockPassword").navigation();
        dialog.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the dialog's et_hint_1 view, which
                // UnLockPasswordDialog_ViewBinding binds, at the moment confirm is tapped.
                String password = ((EditText) dialog.getView().findViewById(R.id.et_hint_1)).getText().toString();
                // A refused password keeps the dialog open and shows a hint. "abc12" (5
                // characters) and "abc-1234" (a dash) fail, while "abc123" passes.
                if (!CheckUtils.checkUnlockPassword(password)) {
                    CustomToast.showLong(R.string.dj_lock_to_number_letter);
                    return;
                }
                // Only the lowercase MD5 hex of the password is sent, with an empty string as the
                // fourth argument, and the request is bound to DESTROY.
                HttpEquipmentRepository.getInstance()
                        .editDevice(mQueryLockModel.mGateWayUserId, mQueryLockModel.mDeviceStatusId,
                                EncryptUtils.encryptMD5ToLowerCaseString(password), "",
                                DjLockManagerActivity.this.<EditDeviceResp>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<EditDeviceResp>() {
                            @Override
                            public void accept(EditDeviceResp resp) throws Exception {
                                CustomToast.showLong(resp.mMsg);
                                dialog.dismissAllowingStateLoss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        });
        dialog.show(getSupportFragmentManager(), UnLockPasswordDialog.TAG);
    }

    @Override
    public void onAddSystemSecretId() {
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/dj/lock/systemDialogChooser").navigation();
        dialog.show(getSupportFragmentManager(), "SystemSecretChooserDialog");
    }

    /**
     * Runs when an enterSystemSecret post reaches the bus and opens the secret dialog for this
     * lock's device id and code; the event object is not read.
     */
    @Subscribe(tags = {@Tag("enterSystemSecret")})
    public void onEnterSystemSecret(Object event) {
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/dj/lock/systemSecretDialog")
                .withInt("deviceId", mDeviceId)
                .withString("deviceCode", mDeviceCode)
                .navigation();
        dialog.show(getSupportFragmentManager(), "SystemSecretDialog");
    }

    /**
     * Runs when scanLockDevice is posted and opens the lock code screen; the event's contents are
     * not used.
     */
    @Subscribe(tags = {@Tag("scanLockDevice")})
    public void onScanLockDevice(Object event) {
        ARouter.getInstance().build("/dj/lock/lockCode").navigation(this);
    }

    @Override
    public void onGeneratePassword() {
        // The generate password screen takes the id as text, so a missing extra arrives there as
        // "0".
        ARouter.getInstance().build("/dj/lock/generatePassword")
                .withString("deviceId", String.valueOf(mDeviceId))
                .navigation(this);
    }

    @Override
    public void onLockHistory(String historyUrl) {
        // The presenter supplies historyUrl, and the generic web screen shows it under the lock
        // history title.
        ARouter.getInstance().build("/app/JxWeb")
                .withString("url", historyUrl)
                .withString("name", getString(R.string.dj_lock_history))
                .navigation(this);
    }

    @Override
    public void onUserManager(boolean isRoleOwner) {
        // The keys gatewayUserId and deviceStatusId must match what UserManagerActivity reads;
        // otherwise that screen receives 0 for both.
        ARouter.getInstance().build("/dj/lock/userManager")
                .withBoolean("isOwner", isRoleOwner)
                .withInt("gatewayUserId", mQueryLockModel.mGateWayUserId)
                .withInt("deviceStatusId", mQueryLockModel.mDeviceStatusId)
                .navigation(this);
    }

    @Override
    public void onManagerSettings() {
        // The role is read from the presenter at the moment of the tap, and deviceType is the
        // fixed value 10.
        ARouter.getInstance().build("/dj/lock/setting")
                .withInt("deviceType", 10)
                .withInt("role", mDjLockManagerPresenter.getRole())
                .withString("lockNum", mLockNum)
                .withInt("deviceId", mDeviceId)
                .withString("gateWayNum", mGateWayNum)
                .navigation(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no bus event reaches the activity while it is being destroyed;
        // unBinders then releases the tile holders.
        RxBus.get().unregister(this);
        mAdapter.unBinders();
        super.onDestroy();
    }
}
