/*
 * Reads "deviceId" and "shopId" from the arguments bundle of a ChannelSortFragment into its
 * fields. A missing key yields 0, and the call throws if the fragment has no arguments bundle at
 * all.
 */
package com.zalvara.edun.equipment.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChannelSortFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChannelSortFragment substitute = (ChannelSortFragment)target;
    substitute.mDeviceId = substitute.getArguments().getInt("deviceId");
    substitute.mShopId = substitute.getArguments().getInt("shopId");
  }
}
