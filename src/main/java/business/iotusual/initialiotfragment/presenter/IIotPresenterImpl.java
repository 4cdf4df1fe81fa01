/*
 * Gives the business view interface a constructor onto the inherited presenter. All behaviour
 * comes from the superclass.
 */
package business.iotusual.initialiotfragment.presenter;

import business.iotusual.initialiotfragment.view.InitialIOTFragmentView;

/**
 * 角色：Presenter层，定位城市并对照服务城市，结果交给 {@link InitialIOTFragmentView#setNewCity}。
 * 与 com.module.iot 的同名类做同一件事，这里为 business 的视图接口提供构造。
 */
public class IIotPresenterImpl extends com.module.iot.fragment.initialiotfragment.presenter.IIotPresenterImpl {

    /**
     * Hands the view to the superclass, which then drives it.
     */
    public IIotPresenterImpl(InitialIOTFragmentView initialIOTFragmentView) {
        super(initialIOTFragmentView);
    }
}
