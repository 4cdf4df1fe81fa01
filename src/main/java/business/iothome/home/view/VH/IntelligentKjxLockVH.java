/*
 * Displays one smart-lock row from the home list and turns its four taps into lock actions.
 * bindFullData stores the HomeEquipmentModel and shows its name. Each tap looks in the global
 * Config.list_keys for the Key whose lock MAC equals the model's and stores it in Config.key, so
 * the shared selected key changes with every successful tap. The tap then starts the matching
 * screen or lock operation. An "editName" RxBus subscription keeps the shown name current. It is
 * registered in onViewHolderCreated and released in unBind.
 */
package business.iothome.home.view.VH;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base1.Config;
import base1.Key;

import business.iotshop.shopdetail.lock.Presenter_Lock;
import business.usual.iotlock.mainlock.view.MainLock;
import business.usual.iotlock.openlockhistory.view.OpenLockHistory;
import business.usual.iotlock.sendpassword.view.SendPassword;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

/**
 * 智能锁
 **/

public class IntelligentKjxLockVH extends EDunViewHolder<MultiItemEntity> {
    /**
     * Filled by IntelligentKjxLockVH_ViewBinding and set back to null by its unbind. It shows the
     * device name, both on bind and on rename events.
     */
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    /**
     * Set only in bindFullData. It stays null until the first bind, which is why each click
     * handler checks it before using the MAC.
     */
    private HomeEquipmentModel mHomeEquipmentModel;
    /**
     * Owner callback that is told of each lock-image tap. It is cleared in unBind so that a
     * detached row no longer reports taps.
     */
    private IIntellijLock mIIntellijLock;
    /**
     * The activity from the constructor. It is cast to Activity for Presenter_Lock and used to
     * start each lock screen.
     */
    private Context mContext;
    /**
     * Replaced by a new presenter on every lock-image tap that has a bound model, then handed to
     * the callback.
     */
    private Presenter_Lock mPresenterLock;
    private ImageView mImgLock;

    public IntelligentKjxLockVH(ViewGroup parent, FragmentActivity activity, IIntellijLock iIntellijLock) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it. Adding the row is left to the holder's owner.
        super(LayoutInflater.from(activity).inflate(R.layout.item_usual_lock, parent, false), activity, null, null);
        mContext = activity;
        mIIntellijLock = iIntellijLock;
    }

    @Override
    protected void onViewHolderCreated(View itemView) {
        // Registers so that onEditName receives "editName" events. This must be balanced by the
        // unregister in unBind, or the bus keeps a reference to this holder.
        RxBus.get().register(this);
        mImgLock = itemView.findViewById(R.id.image_lock);

        mImgLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImgLock();
            }
        });

        itemView.findViewById(R.id.textView_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTxtLock();
            }
        });

        itemView.findViewById(R.id.item_lock_layout_send_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendPwd();
            }
        });

        itemView.findViewById(R.id.item_lock_layout_recode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecode();
            }
        });
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int index) {

    }

    @Override
    public void bindFullData(MultiItemEntity data, int index) {
        // The cast assumes the adapter sends only HomeEquipmentModel items to this holder type.
        mHomeEquipmentModel = (HomeEquipmentModel) data;
        mTvEquipmentName.setText(mHomeEquipmentModel.getDeviceName());
    }

    @Subscribe(
            tags = {
                    @Tag("editName")
            }
    )
    public void onEditName(EditNameRxBus bus) {
        // Every registered lock row receives every rename event, so each row ignores events whose
        // device id differs from its own. Updating the model as well as the label matters because
        // onTxtLock later copies the model's name into the key.
        if (bus.getDeviceId() != mHomeEquipmentModel.mDeviceId) {
            return;
        }
        mHomeEquipmentModel.setDeviceName(bus.getName());
        mTvEquipmentName.setText(bus.getName());
    }

    /**
     * 开锁/关锁
     */
    private void onImgLock() {

        if (mHomeEquipmentModel != null) {
            // A fresh presenter is built per tap. openLock is given the lock image view and the
            // lock MAC.
            mPresenterLock = new Presenter_Lock((Activity) mContext);
            mPresenterLock.openLock(mImgLock, mHomeEquipmentModel.getLockMac());

            // Selection takes the first key whose MAC matches. If none matches, Config.key keeps
            // whatever an earlier tap stored.
            for (Key key : Config.list_keys) {
                if (mHomeEquipmentModel.getLockMac().equals(key.getLockMac())) {
                    Config.key = key;
                    break;
                }
            }
        }

        // Runs after the key lookup, so Config.key already reflects this lock when the owner
        // reacts.
        if (mIIntellijLock != null) {
            mIIntellijLock.onClickedKjxLock(this, mPresenterLock);
        }
    }

    /**
     * 进入锁详情
     */
    private void onTxtLock() {

        // An empty list is treated as keys still syncing. The handler shows that dialog and
        // returns instead of reporting a missing key.
        if (Config.list_keys.isEmpty()) {
            ToastAndLogUtil.showDialog(mContext, "正在同步钥匙");
            return;
        }

        if (mHomeEquipmentModel != null) {

            // b turns true only when a key with this lock's MAC is found. If the loop ends with it
            // still false, the "no matching key" dialog is shown.
            boolean b = false;

            for (Key key : Config.list_keys) {
                if (mHomeEquipmentModel.getLockMac().equals(key.getLockMac())) {
                    // The row's current display name is copied onto the key before it becomes
                    // Config.key. MainLock is also given the MAC as the "lockMac" extra.
                    key.setLockName(mHomeEquipmentModel.getDeviceName());
                    Config.key = key;
                    b = true;
                    Intent intent = new Intent(mContext, MainLock.class);
                    intent.putExtra("lockMac", mHomeEquipmentModel.getLockMac());
                    mContext.startActivity(intent);
                    break;
                }
            }

            if (!b) {
                ToastAndLogUtil.showDialog(mContext, "未匹配到钥匙");
            }
        }

    }

    /**
     * 发送密码
     */
    private void onSendPwd() {

        if (Config.list_keys.isEmpty()) {
            ToastAndLogUtil.showDialog(mContext, "正在同步钥匙");
            return;
        }

        if (mHomeEquipmentModel != null) {
            boolean b = false;
            for (Key key : Config.list_keys) {
                if (mHomeEquipmentModel.getLockMac().equals(key.getLockMac())) {
                    b = true;
                    Config.key = key;
                    // SendPassword receives no extras, so the Config.key assignment just above
                    // must happen before startActivity.
                    Intent intent = new Intent(mContext, SendPassword.class);
                    mContext.startActivity(intent);
                    break;
                }
            }

            if (!b) {
                ToastAndLogUtil.showDialog(mContext, "未匹配到钥匙");
            }
        }
    }

    /**
     * 开锁记录
     */
    private void onRecode() {

        if (Config.list_keys.isEmpty()) {
            ToastAndLogUtil.showDialog(mContext, "正在同步钥匙");
            return;
        }

        if (mHomeEquipmentModel != null) {
            boolean b = false;
            for (Key key : Config.list_keys) {
                if (mHomeEquipmentModel.getLockMac().equals(key.getLockMac())) {
                    Config.key = key;
                    b = true;
                    // As with sending a password, the history screen gets no extras, and
                    // Config.key is set first.
                    Intent intent = new Intent(mContext, OpenLockHistory.class);
                    mContext.startActivity(intent);
                    break;
                }
            }

            if (!b) {
                ToastAndLogUtil.showDialog(mContext, "未匹配到钥匙");
            }
        }

    }

    @Override
    public void unBind() {
        // Unregistering from the bus and dropping the callback stop rename events and tap reports
        // from reaching a holder that is no longer bound.
        super.unBind();
        RxBus.get().unregister(this);
        mIIntellijLock = null;
    }

    /**
     * Implemented by the owner to learn of lock-image taps. It receives this holder and the
     * presenter made for that tap.
     */
    public interface IIntellijLock {
        void onClickedKjxLock(IntelligentKjxLockVH vh, Presenter_Lock presenter);
    }

    /**
     * Exposes the lock image so that a callback receiver can reach the view passed to openLock.
     */
    public ImageView getImgLock() {
        return mImgLock;
    }
}
