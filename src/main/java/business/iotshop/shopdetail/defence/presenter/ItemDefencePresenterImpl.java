package business.iotshop.shopdetail.defence.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlerix.clientapp.R;
import com.zalvara.edun.api.equipment.DeviceDataModel;

/**
 * 告警主机条目：显示主机的布防状态和收到的最新告警消息。
 */
public class ItemDefencePresenterImpl {

    private TextView mTvState;
    private TextView mTvMessage;

    public ItemDefencePresenterImpl(Context context, DeviceDataModel deviceData, View itemView) {
        mTvState = (TextView) itemView.findViewById(R.id.tv_defence_state);
        mTvMessage = (TextView) itemView.findViewById(R.id.tv_defence_message);
        mTvState.setText(deviceData.getDefenceState() == 1 ? "已布防" : "已撤防");
        mTvMessage.setText("");
    }

    public void sendMessage(String message) {
        if (mTvMessage != null) {
            mTvMessage.setText(message);
        }
    }

    public void onDestory() {
        mTvState = null;
        mTvMessage = null;
    }
}
