/*
 * Callbacks HomeViewPresenter uses to deliver the home header model and device list, and to report
 * detail loading and default-home results.
 */
package business.iothome.home.view;

import base1.HomeIndexModel;

import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.common.mvp.IBaseView;

import java.util.List;

public interface IViewHomeView  extends IBaseView{
    void refreshListView(List<HomeEquipmentModel> list);

    void refreshView(HomeIndexModel model);

    void onDetailFail();

    /**
     * The code is 1 when the server replied with code 0, and 0 otherwise.
     */
    void onDefaultHomeSuccess(int code);

    void onDefaultHomeFail();
}
