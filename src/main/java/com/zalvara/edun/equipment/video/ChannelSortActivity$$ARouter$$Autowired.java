/*
 * Copies the "shopId" and "deviceId" int extras from the launching intent of a ChannelSortActivity
 * into mShopId and mDeviceId; when an extra is absent, the field keeps its current value, which is
 * 0 unless it was set earlier.
 */
package com.zalvara.edun.equipment.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChannelSortActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChannelSortActivity substitute = (ChannelSortActivity)target;
    substitute.mShopId = substitute.getIntent().getIntExtra("shopId", substitute.mShopId);
    substitute.mDeviceId = substitute.getIntent().getIntExtra("deviceId", substitute.mDeviceId);
  }
}
