/*
 * Shows the serial number of a shop or home safe. The item holds at most one source at a time, and
 * each setter clears the other. setData must be called after a setter for the view to change.
 */
package business.iotshop.shopdetail.safe.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlerix.clientapp.R;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;

/**
 * 保险箱条目：显示门店（DeviceDataModel）或家庭（HomeEquipmentModel）保险箱的编号。
 */
public class ItemSafePresenterImpl {

    private TextView mTvNumber;
    private DeviceDataModel mDataListBean;
    private HomeEquipmentModel mDeviceModel;

    /**
     * Only binds the number view. Nothing is shown until a setter and setData are called.
     */
    public ItemSafePresenterImpl(View itemView, Context context) {
        mTvNumber = (TextView) itemView.findViewById(R.id.item_safe_number);
    }

    /**
     * 店铺详情列表的保险箱条目：创建即显示该保险箱。
     */
    public ItemSafePresenterImpl(DeviceDataModel dataListBean, View itemView, Context context, View topLine) {
        this(itemView, context);
        setDataListBean(dataListBean);
        setData();
    }

    /**
     * Makes the shop device the only source for setData.
     */
    public void setDataListBean(DeviceDataModel dataListBean) {
        mDataListBean = dataListBean;
        mDeviceModel = null;
    }

    /**
     * Makes the home device the only source for setData.
     */
    public void setDeviceModel(HomeEquipmentModel deviceModel) {
        mDeviceModel = deviceModel;
        mDataListBean = null;
    }

    /**
     * The shop device is checked first. For serial "S01" the view shows "编号 S01". With no source,
     * or a null serial, the view is cleared.
     */
    public void setData() {
        String number = mDataListBean != null ? mDataListBean.getSerialNo()
                : mDeviceModel != null ? mDeviceModel.mSerialNo : null;
        mTvNumber.setText(number == null ? "" : "编号 " + number);
    }
}
