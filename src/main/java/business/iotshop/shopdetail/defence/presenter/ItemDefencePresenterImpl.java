/*
 * Shows one alarm host's armed state and the unread arm and disarm messages of its shop. The
 * counts come from the local DefenceRecodeDB record. The constructor fills both views. Pushes for
 * the same shop recount the messages until onDestory clears the views.
 */
package business.iotshop.shopdetail.defence.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base1.DefenceRecodeDB;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.zalvara.edun.api.equipment.DeviceDataModel;

/**
 * 告警主机条目：显示主机的布防状态和所在门店未读的布撤防消息数（推送收到时记在本地 DefenceRecodeDB）。
 */
public class ItemDefencePresenterImpl {

    private TextView mTvState;
    private TextView mTvMessage;
    /**
     * The device's scene id as a string, matched against the push group ids and the record's shop
     * ids.
     */
    private final String mShopId;

    public ItemDefencePresenterImpl(Context context, DeviceDataModel deviceData, View itemView) {
        mTvState = (TextView) itemView.findViewById(R.id.tv_defence_state);
        mTvMessage = (TextView) itemView.findViewById(R.id.tv_defence_message);
        mShopId = String.valueOf(deviceData.mScendId);
        // A state of 1 shows armed, and any other value shows disarmed.
        mTvState.setText(deviceData.getDefenceState() == 1 ? "已布防" : "已撤防");
        showUnread();
    }

    /**
     * 门店 groupId 收到布撤防推送：是本条目的门店时重新显示未读消息数。
     */
    public void sendMessage(String groupId) {
        // After onDestory the message view is null, so later pushes do nothing.
        if (mTvMessage != null && mShopId.equals(groupId)) {
            showUnread();
        }
    }

    /**
     * Reads the record on every call. No record, or no entry for this shop, counts as 0. If two
     * entries match, the last one wins.
     */
    private void showUnread() {
        int unread = 0;
        DefenceRecodeDB recode = DBApiManager.getDBApi().get(DefenceRecodeDB.class);
        if (recode != null && recode.getList() != null) {
            for (DefenceRecodeDB.DefenceBean bean : recode.getList()) {
                if (mShopId.equals(bean.getShopId())) {
                    unread = bean.getUnReadNum();
                }
            }
        }
        // For example, 3 unread shows "3条布撤防消息未读", and 0 shows "暂无新消息".
        mTvMessage.setText(unread > 0 ? unread + "条布撤防消息未读" : "暂无新消息");
    }

    public void onDestory() {
        mTvState = null;
        mTvMessage = null;
    }
}
