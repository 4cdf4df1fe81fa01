/*
 * Copies the gateWayUserId, deviceStatusId and isOwner route arguments from RemoteUnlockDialog's
 * argument Bundle into its fields. This runs when ARouter.getInstance().inject is called on the
 * dialog, which happens in onCreateView.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RemoteUnlockDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemoteUnlockDialog substitute = (RemoteUnlockDialog)target;
    // A key absent from the Bundle reads as 0 or false, the Bundle defaults.
    substitute.mGateWayUserId = substitute.getArguments().getInt("gateWayUserId");
    substitute.mDeviceStatusId = substitute.getArguments().getInt("deviceStatusId");
    substitute.mIsOwner = substitute.getArguments().getBoolean("isOwner");
  }
}
