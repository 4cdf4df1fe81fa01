/*
 * Shows a lock row with the bound device's name and two ARouter actions. The unlock icon opens the
 * lock manager page, and the other-function text opens the user permission manager. Both views
 * share one click listener, built lazily, which tells them apart by view id. bindFullData stores
 * the HomeEquipmentModel, and both click paths and the RxBus "editName" handler read that stored
 * model. The holder subscribes when its views are created and unsubscribes in unBind.
 */
package business.iothome.home.view.VH;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.zalvara.edun.protocol.IDjLoginProvider;
import com.ixlerix.clientapp.R;

public class DjLockVH2 extends EDunViewHolder<MultiItemEntity> {
    @BindView(R.id.tv_other_function)
    TextView mOtherFunction;
    @BindView(R.id.tv_lock_name)
    TextView mTvLockName;
    @BindView(R.id.iv_unlock)
    ImageView mUnLock;

    private HomeEquipmentModel mDjLockInfo;

    public DjLockVH2(ViewGroup parent, FragmentActivity fragmentActivity) {
        super(LayoutInflater.from(fragmentActivity).inflate(R.layout.dj_lock_item, parent, false), fragmentActivity, null, null);
    }

    @Override
    protected void onViewHolderCreated(View view) {
        // This registration pairs with the unregister in unBind, and it enables onEditName.
        RxBus.get().register(this);
        // Both views get the same listener instance, which is why onClick branches on the view id.
        mUnLock.setOnClickListener(getClickListener());
        mOtherFunction.setOnClickListener(getClickListener());
    }


    @Subscribe(tags = {
            @Tag("editName")
    })
    public void onEditName(EditNameRxBus receive) {
        // Events for other devices are ignored, so a rename changes only the row showing that
        // device.
        if (receive.getDeviceId() != mDjLockInfo.mDeviceId) {
            return;
        }
        mDjLockInfo.setDeviceName(receive.getName());
        mTvLockName.setText(receive.getName());
    }

    /**
     * This is the cached listener, null until getClickListener is first called.
     */
    View.OnClickListener mClickListener;

    @NonNull
    public View.OnClickListener getClickListener() {
        // Later calls return the cached instance, so the two views share one object.
        if (mClickListener != null) return mClickListener;
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                // The unlock path checks the connection through the login provider and then opens
                // the lock manager.
                if (i == R.id.iv_unlock) {
                    IDjLoginProvider djLoginProvider = (IDjLoginProvider) ARouter.getInstance().build("/apiDj/dj/lock/provider/login").navigation();
                    djLoginProvider.checkConnect();
                    Postcard postcard1 = ARouter.getInstance().build("/dj/lock/manager");
                    // Without a bound model, navigation goes ahead with no extras at all, not even
                    // homeId.
                    if (mDjLockInfo != null) {
                        postcard1.withString("deviceCode", mDjLockInfo.mSerialNo);
                        postcard1.withString("gateWayNum", mDjLockInfo.mGateWay);
                        postcard1.withInt("deviceId", mDjLockInfo.mDeviceId);
                        postcard1.withString("lockId", mDjLockInfo.mSerialNo);
                        postcard1.withString("lockNum", mDjLockInfo.mSerialNo);
                        // Here the home id comes from the model's mHomeId, unlike DjLockVH, which
                        // asks an IHomeId callback.
                        postcard1.withInt("homeId", mDjLockInfo.mHomeId);
                    }
                    postcard1.navigation();
                } else if (i == R.id.tv_other_function) {
                    // This branch needs a bound model. The permission page gets the device id, the
                    // device type, sceneType 3 and the model's home id as "shopId".
                    ARouter.getInstance().build("/equipment/user/permission/manager")
                            .withInt("deviceId", mDjLockInfo.mDeviceId)
                            .withInt("deviceType", mDjLockInfo.getDeviceType())
                            .withInt("sceneType", 3)
                            .withInt("shopId", mDjLockInfo.mHomeId)
                            .navigation();
                }
            }
        };
        return mClickListener;
    }


    @Override
    public void bindPartialData(MultiItemEntity multiItemEntity, int position) {

    }

    @Override
    public void bindFullData(MultiItemEntity djLockInfo, int position) {
        // The cast means the adapter must route only HomeEquipmentModel entities here; the name is
        // shown straight away.
        mDjLockInfo = (HomeEquipmentModel) djLockInfo;
        mTvLockName.setText(mDjLockInfo.getDeviceName());
    }


    @Override
    public void unBind() {
        super.unBind();
        // It stops "editName" delivery, matching the register call in onViewHolderCreated.
        RxBus.get().unregister(this);
    }
}
