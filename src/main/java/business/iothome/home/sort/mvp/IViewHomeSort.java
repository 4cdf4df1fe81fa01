/*
 * Callbacks HomeSortPresenter uses to report loading the sorted device list and saving a new
 * order.
 */
package business.iothome.home.sort.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.zalvara.edun.home.model.sort.HomeDevice;

import java.util.List;

public interface IViewHomeSort extends IBaseView{
    void onSortedDeviceSuccess(List<HomeDevice> mHomeDevices);

    void onSortedDeviceFail();

    void onSortSuccess();

    void onSortFail();
}
