package business.iotusual.initialiotfragment.view;

import com.amap.api.location.AMapLocation;

/**
 * 角色：View层接口
 *
 * @see {@link com.zalvara.edun.common.base.BaseFragment}
 * @see {@link business.iotusual.initialiotfragment.presenter.IIotPresenterImpl}
 */
public interface InitialIOTFragmentView extends com.module.iot.fragment.initialiotfragment.view.InitialIOTFragmentView {
    //    设定城市信息
    void setNewCity(String city, AMapLocation location);

}
