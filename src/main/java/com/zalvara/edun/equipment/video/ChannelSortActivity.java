/*
 * Hosts the channel sort screen. After setting the layout and reading the shop and device ids from
 * the intent, it gets the channel sort fragment by its route, passes both ids as arguments and
 * places the fragment in the container.
 */
package com.zalvara.edun.equipment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.equipment.R;

@Route(path = "/equipment/shop/channelSort/act")
public class ChannelSortActivity extends BaseActivity {

  @Autowired(name = "shopId")
  int mShopId;

  @Autowired(name = "deviceId")
  int mDeviceId;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.equipment_shop_activity_channel_sort);
    // Injection must come before the build below; otherwise both ids would be sent as 0.
    ARouter.getInstance().inject(this);
    Fragment channelSortFragment = (Fragment) ARouter.getInstance()
        .build("/equipment/shop/channelSort")
        .withInt("shopId", mShopId)
        .withInt("deviceId", mDeviceId)
        .navigation();

    // replace removes any fragment already in the container, such as one restored after
    // recreation, so only the new one is shown.
    getSupportFragmentManager().beginTransaction().replace(R.id.cl_channel_sort_container, channelSortFragment).commit();
  }
}
