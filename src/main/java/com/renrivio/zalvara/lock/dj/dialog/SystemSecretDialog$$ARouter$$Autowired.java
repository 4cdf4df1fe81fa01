/*
 * Fills SystemSecretDialog's mDeviceId and mDeviceCode from its argument Bundle when the dialog's
 * onCreateView calls ARouter.inject.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SystemSecretDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemSecretDialog substitute = (SystemSecretDialog)target;
    substitute.mDeviceId = substitute.getArguments().getInt("deviceId");
    // A missing deviceCode yields null, which TextUtils.isEmpty treats as empty.
    substitute.mDeviceCode = substitute.getArguments().getString("deviceCode");
  }
}
