/*
 * Shows a lock row and, when the manager view is tapped, opens the "/dj/lock/manager" page through
 * ARouter. bindFullData only stores the HomeEquipmentModel, which is read at click time. The home
 * id comes instead from the IHomeId given to the constructor. Before each navigation, a login
 * provider looked up by route is asked to check its connection.
 */
package business.iothome.home.view.VH;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.app.home.IHomeId;
import com.zalvara.edun.common.adapter.BaseViewHolder;
import com.zalvara.edun.protocol.IDjLoginProvider;
import com.ixlerix.clientapp.R;

public class DjLockVH extends BaseViewHolder<HomeEquipmentModel> {
    private IHomeId mIHomeId;
    @BindView(R.id.tv_lock_name)
    TextView mTvLockName;

    private HomeEquipmentModel mDjLockInfo;

    public DjLockVH(ViewGroup parent, Context context, IHomeId configuration) {
        super(LayoutInflater.from(context).inflate(R.layout.home_lock_ysk_item, parent, false), context);
        mIHomeId = configuration;
    }

    @Override
    protected void onViewHolderCreated(View view) {
        // The label is set once from a string resource, not from the bound model, so every row of
        // this type shows the same name.
        mTvLockName.setText(R.string.dj_lock_dj_lock_name);

        view.findViewById(R.id.tv_lock_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection check runs before the postcard is built, on every tap.
                checkLogin();
                // 跳转到智能锁的首页
                Postcard postcard = ARouter.getInstance().build("/dj/lock/manager");
                // If nothing is bound yet, navigation still happens with only the homeId extra.
                if (mDjLockInfo != null) {
                    postcard.withString("deviceCode", mDjLockInfo.mSerialNo);
                    postcard.withString("gateWayNum", mDjLockInfo.mGateWay);
                    postcard.withInt("deviceId", mDjLockInfo.mDeviceId);
                    // The serial number goes out under three keys: "deviceCode", "lockId" and
                    // "lockNum".
                    postcard.withString("lockId", mDjLockInfo.mSerialNo);
                    postcard.withString("lockNum", mDjLockInfo.mSerialNo);
                }
                // The home id is taken from the IHomeId callback, not from the model.
                postcard.withInt("homeId", mIHomeId.getHomeId());
                postcard.navigation();
            }
        });
    }

    private void checkLogin() {
        // ARouter's navigation() on a provider route returns the provider instance, which is then
        // cast to IDjLoginProvider.
        IDjLoginProvider djLoginProvider = (IDjLoginProvider) ARouter.getInstance().build("/apiDj/dj/lock/provider/login").navigation();
        djLoginProvider.checkConnect();
    }

    @Override
    public void bindFullData(HomeEquipmentModel djLockInfo, int position) {
        // No view is updated here; the model is only kept for the next tap.
        mDjLockInfo = djLockInfo;

    }

    @Override
    public void bindPartialData(HomeEquipmentModel djLockInfo, int position) {

    }

    @Override
    public void unBind() {
        super.unBind();
        // It drops the IHomeId reference that the constructor received.
        mIHomeId = null;
    }
}
