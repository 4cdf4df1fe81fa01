/*
 * Fills CreateHomeActivity's @Autowired fields from its launch Intent when ARouter's inject is
 * called.
 */
package com.zalvara.edun.home.home.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateHomeActivity substitute = (CreateHomeActivity)target;
    // When there is no "deviceType" extra, the field keeps its current value as the default.
    substitute.mDeviceType = substitute.getIntent().getIntExtra("deviceType", substitute.mDeviceType);
    // getStringExtra gives null when there is no "deviceId" extra, so mDeviceId can be null.
    substitute.mDeviceId = substitute.getIntent().getStringExtra("deviceId");
  }
}
