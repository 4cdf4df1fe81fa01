/*
 * Shows a lock row whose actions depend on the user's role on that lock, as reported by the
 * server. Tapping lock manager records the requested action in mAction and calls getAuth. The
 * async reply routes by response code and account type to a role handler. That handler reads
 * mAction to open the lock-manager screen, open the unlock-record web page, or show a
 * no-permission toast. Code -2 shows a dialog that leads to identity verification.
 * mHomeEquipmentModel must be bound before any tap, and rename events arrive over RxBus between
 * registration and unBind.
 */
package business.iothome.home.view.VH;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.HGatewayDeviceModel;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.api.lock.api.CommonLockAPI;
import com.zalvara.edun.api.lock.role.LockAuthResp;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.zalvara.edun.home.dialog.DialogFragment4;
import com.zalvara.edun.home.home.detail.mvp.LockRolePresenter;
import com.zalvara.edun.home.model.list.LockManagerActivityArgs;
import com.zalvara.edun.home.url.AuthUrlProvider;
import com.zalvara.edun.home.url.IAuthUrlProvider;
import com.zalvara.edun.utils.CustomToast;
import com.ixlerix.clientapp.R;

import io.reactivex.functions.Consumer;

import java.util.List;

public class YskLockAuthVH extends EDunViewHolder<MultiItemEntity> {
    /**
     * Action codes held in mAction so the authority callback knows which action the user asked
     * for.
     */
    private static final int SEND_PASSWD = 1;
    private static final int LOCK_HISTORY = 2;
    private static final int LOCK_MANAGER = 3;
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    private HomeEquipmentModel mHomeEquipmentModel;
    /**
     * The send-password row. onHandleFunction hides it unless the device's function list contains
     * "4".
     */
    private View mViewSendPwd;
    /**
     * Function codes parsed from the gateway model's mDeviceFunction. This is null when there is
     * no gateway model.
     */
    private List<String> mLockFunctions;
    /**
     * Used for the isFinishing check and for the support fragment manager that shows the
     * verification dialog.
     */
    private FragmentActivity mAppCompatActivity;

    public YskLockAuthVH(ViewGroup parent, FragmentActivity appCompatActivity) {
        super(LayoutInflater.from(appCompatActivity).inflate(R.layout.home_lock_ysk_item, parent, false), appCompatActivity, null, null);
        mAppCompatActivity = appCompatActivity;
        // Resolved once through ARouter at "/home/provider/url". It supplies the base URLs for the
        // web pages this row opens.
        mIAuthUrlProvider = (IAuthUrlProvider) ARouter.getInstance().build("/home/provider/url").navigation();
    }

    @Override
    protected void onViewHolderCreated(View itemView) {
        // Balanced by the unregister in unBind, so rename events reach this holder only while it
        // is bound.
        RxBus.get().register(this);
        mViewSendPwd = itemView.findViewById(R.id.item_lock_layout_send_password);

        itemView.findViewById(R.id.tv_lock_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAction must be set before getAuth, because the reply handler reads it to choose
                // what to open.
                mAction = LOCK_MANAGER;
                getAuth();
            }
        });

    }


    private void openLockManager() {
        LockManagerActivityArgs args = new LockManagerActivityArgs();
        // Gateway fields are copied only when a gateway model exists. Without one, the args carry
        // just device id, type and home id.
        HGatewayDeviceModel HGatewayDeviceModel = mHomeEquipmentModel.mHGatewayDeviceModel;
        if (HGatewayDeviceModel != null) {
            args.mAccessSign = HGatewayDeviceModel.mAccessSign;
            args.mDeviceFunction = HGatewayDeviceModel.mDeviceFunction;
            args.mSerialNo = HGatewayDeviceModel.mDoorNo;
            args.mGateWay = HGatewayDeviceModel.mGateWay;
        }

        args.mDeviceId = mHomeEquipmentModel.mDeviceId;
        args.mDeviceType = mHomeEquipmentModel.getDeviceType();
        args.mHomeId = mHomeEquipmentModel.mHomeId;

        // The args travel as a Parcelable under the key "LockManagerArgs".
        ARouter.getInstance().build("/home/lock/manager")
                .withParcelable("LockManagerArgs", args)
                .navigation();
    }

    private void getAuth() {
        // Asks the home API for this user's authority on the lock, using home id, device id and
        // device type. HTTPExceptionConvert.composeAction(null) is applied to the stream before
        // subscribing.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(CommonLockAPI.class)
                .getAuthrity(mHomeEquipmentModel.mHomeId, mHomeEquipmentModel.mDeviceId, mHomeEquipmentModel.getDeviceType())
                .compose(HTTPExceptionConvert.composeAction(null))
                .subscribe(new Consumer<LockAuthResp>() {
                    @Override
                    public void accept(LockAuthResp lockAuthResp) throws Exception {
                        int code = lockAuthResp.getCode();
                        // Code 0 means the authority was read. Code -2 opens the verification
                        // dialog with the server's message. Code -1 and any other code show the
                        // error text as a toast.
                        if (code == 0) {
                            int accountType = lockAuthResp.mLockAuth.mAccountType;
                            // Account types map as follows: -1 to no permission, 3 to normal, 1 to
                            // owner, 2 to manager. Any other value does nothing. For example, code
                            // 0 with type 2 after a lock-manager tap goes through
                            // onLockRoleManager to openLockManager.
                            if (accountType == -1) {
                                onLockNoPermission();
                            } else if (accountType == 3) {
                                onLockRoleNormal();
                            } else if (accountType == 1) {
                                //钥匙为锁主
                                onPwdLockOwner();
                            } else if (accountType == 2) {
                                //钥匙为管理员
                                onLockRoleManager();
                            }
                        } else if (code == -1) {
                            //吐司
                            CustomToast.showLong(lockAuthResp.getError());
                        } else if (code == -2) {
                            //弹框，跳转开锁eid认证
                            onOpenLockEID(lockAuthResp.getError());
                        } else {
                            //吐司
                            CustomToast.showLong(lockAuthResp.getError());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The error consumer is empty, so a failed request shows nothing from this
                    // row.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * The last requested action, read by the role handlers when the authority reply arrives.
     */
    private int mAction;

    /**
     * 开锁eid认证弹框
     */
    private void onOpenLockEID(String content) {
        // Returns early while the activity is finishing, so no dialog is shown over a closing
        // screen.
        if (mAppCompatActivity != null && mAppCompatActivity.isFinishing()) {
            return;
        }
        // The dialog is built through ARouter with the server's text as content and fixed title
        // and button strings. The cast expects the route to return a DialogFragment4.
        DialogFragment4 dialog4 = (DialogFragment4) ARouter.getInstance().build("/home/dialog/Dialog4").withString("content", content)
                .withString("title", getContext().getString(R.string.home_lock_get_auth_title))
                .withInt("btTxtResId", R.string.home_lock_to_verify)
                .navigation();
        // Confirming opens step one of identity verification with source "accountType" and
        // isUploadIdCardInfo set to true.
        dialog4.setSureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/eid/IdeGatStep1")
                        .withString("source", "accountType")
                        .withBoolean("isUploadIdCardInfo", true)
                        .navigation();
            }
        });
        dialog4.show(mAppCompatActivity.getSupportFragmentManager(), "DialogFragment4");
    }

    private IAuthUrlProvider mIAuthUrlProvider;

    /**
     * 钥匙为锁主
     */
    private void onPwdLockOwner() {
        // For the owner, a history request opens the unlock-record page and a lock-manager request
        // opens the manager screen.
        if (mAction == LOCK_HISTORY) {
            //跳转开锁记录
            openLockHistory();
        } else {
            //发送密码
            if (mAction == SEND_PASSWD) {
                //发送密码
                String params = AuthUrlProvider.baseParams(mHomeEquipmentModel.mHomeId,
                        mHomeEquipmentModel.mDeviceId, mHomeEquipmentModel.getDeviceType());
                ARouter.getInstance().build("/app/JxWeb")
                        .withString("url", mIAuthUrlProvider.providePwdGenerate() + params)
                        .withString("name", getContext().getString(R.string.home_lock_generate_pwd));

            } else if (mAction == LOCK_MANAGER) {
                openLockManager();
            }
        }
    }

    /**
     * 钥匙为管理员
     */
    private void onLockRoleManager() {
        // A manager may view history and open the lock manager, but a send-password request only
        // gets the no-permission toast.
        if (mAction == LOCK_HISTORY) {
            //跳转开锁记录
            openLockHistory();
        } else {
            //发送密码, 钥匙为管理员无发送密码权限
            if (mAction == SEND_PASSWD) {
                //提示无权限
                CustomToast.showLong(R.string.home_lock_no_permission);
            } else if (mAction == LOCK_MANAGER) {
                //其他跳转
                openLockManager();
            }
        }
    }

    /**
     * 钥匙为普通
     */
    private void onLockRoleNormal() {
        // A normal account is allowed only the lock-manager action. Every other action shows the
        // no-permission toast.
        if (mAction == LOCK_MANAGER) {
            //其他跳转
            openLockManager();
        } else {
            CustomToast.showLong(R.string.home_lock_no_permission);
        }
    }

    /**
     * Account type -1 shows the no-permission toast for every action.
     */
    private void onLockNoPermission() {
        CustomToast.showLong(R.string.home_lock_no_permission);
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int index) {

    }

    @Override
    public void bindFullData(MultiItemEntity data, int index) {
        // The cast assumes that only HomeEquipmentModel items reach this holder type.
        mHomeEquipmentModel = (HomeEquipmentModel) data;
        mTvEquipmentName.setText(mHomeEquipmentModel.getDeviceName());
    }

    @Subscribe(
            tags = {
                    @Tag("editName")
            }
    )
    public void onEditName(EditNameRxBus bus) {
        // Each registered row gets every rename event, so events for other device ids are ignored.
        // The model is updated too, keeping later reads of the name consistent.
        if (bus.getDeviceId() != mHomeEquipmentModel.mDeviceId) {
            return;
        }
        mHomeEquipmentModel.setDeviceName(bus.getName());
        mTvEquipmentName.setText(bus.getName());
    }

    private void onHandleFunction() {
        // Hiding the row first and resetting the list means a missing gateway model, or a list
        // without "4", leaves the row hidden. Nothing carries over from an earlier bind.
        mViewSendPwd.setVisibility(View.GONE);
        HGatewayDeviceModel HGatewayDeviceModel = mHomeEquipmentModel.mHGatewayDeviceModel;
        mLockFunctions = null;
        if (HGatewayDeviceModel != null) {
            // The function string is split by LockRolePresenter.spiltNumGroup into a list of
            // strings, and "4" is then checked as a string.
            mLockFunctions = LockRolePresenter.spiltNumGroup(HGatewayDeviceModel.mDeviceFunction);
        }

        if (mLockFunctions != null && mLockFunctions.contains(String.valueOf(4))) {
            //可发送密码
            mViewSendPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转开锁记录
     */
    private void openLockHistory() {
        // Query parameters are built from home id, device id and type and appended to the
        // provider's unlock-record base URL. The page title comes from a string resource in
        // another module's R class.
        String params = AuthUrlProvider.baseParams(mHomeEquipmentModel.mHomeId,
                mHomeEquipmentModel.mDeviceId, mHomeEquipmentModel.getDeviceType());

        ARouter.getInstance().build("/app/JxWeb")
                .withString("url", mIAuthUrlProvider.provideUnlockRecord() + params)
                .withString("name", getContext().getString(com.zalvara.edun.car.R.string.service_lock_history))
                .navigation();
    }

    @Override
    public void unBind() {
        super.unBind();
        // Without this unregister, the bus would keep delivering rename events to a holder that is
        // no longer bound.
        RxBus.get().unregister(this);
    }
}
