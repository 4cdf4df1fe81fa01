/*
 * Shows the IoT start screen: a city label, a city switcher and an add-device button. When the
 * view is created it makes a presenter and starts a location lookup without a toast. The result
 * arrives later through setNewCity. Clicks navigate through ARouter paths. setNewCity writes the
 * displayed city to Config.chooseCity and onResume reads it back, so the label shows the last
 * stored value each time the screen resumes.
 */
package com.module.iot.fragment.initialiotfragment.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.Config;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.module.iot.R;
import com.module.iot.R2;
import com.module.iot.fragment.initialiotfragment.presenter.IIotPresenterImpl;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.xutils.x;

public class InitialIOTFragment extends Fragment implements InitialIOTFragmentView {

    @BindView(R2.id.layout_city)
    LinearLayout layout_city;
    @BindView(R2.id.tv_city)
    TextView tv_city;

    @BindView(R2.id.iv_add)
    ImageView iv_add;

    /**
     * Single shared instance handed out by getInstance, created on the first call and reused
     * afterwards.
     */
    static InitialIOTFragment fragment;
    Unbinder unbinder;

    IIotPresenterImpl presenter;

    public static InitialIOTFragment getInstance() {
        if (fragment == null) {
            fragment = new InitialIOTFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_iot_initialiot, null, false);
        // init starts the lookup before ButterKnife binds the views. The result comes back through
        // a callback, and setNewCity checks tv_city for null.
        x.view().inject(this, view);
        init();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        presenter = new IIotPresenterImpl(this);
        // false keeps the success toast off for this automatic lookup.
        presenter.getAddress(getActivity(), false);
    }

    /**
     * 切换城市
     */
    @OnClick(R2.id.layout_city)
    public void chooseCity() {
        ARouter.getInstance().build("/app/choosecity").navigation();
    }

    /**
     * 添加设备
     */
    @OnClick(R2.id.iv_add)
    public void onAddEquipment() {
        // Users who are not logged in go to the login route instead of the add-equipment screen.
        if (UserData.getLoginStatus()) {
            ARouter.getInstance().build("/home/Equipment").navigation();
        } else {
            ARouter.getInstance().build("/app/user/login").navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tv_city != null) {
            tv_city.setText(Config.chooseCity);
        }
    }

    /**
     * 设置定位城市
     */
    @Override
    public void setNewCity(String newCity, AMapLocation aMapLocation) {
        // The check skips the view update when the views are unbound.
        if (tv_city != null) {
            tv_city.setText(newCity);
        }
        Config.chooseCity=newCity;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
