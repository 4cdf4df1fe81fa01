/*
 * Copies launch extras into the activity's annotated fields. inject casts the target, looks up the
 * serialization service through the router, then reads each extra under its key.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IdeGatStep1Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IdeGatStep1Activity substitute = (IdeGatStep1Activity)target;
    // Each int and boolean read passes the field's current value as the default, so a missing
    // extra leaves the field as it was. The string read has no default and sets null when the
    // extra is absent.
    substitute.mDeviceId = substitute.getIntent().getIntExtra("deviceId", substitute.mDeviceId);
    substitute.mDeviceType = substitute.getIntent().getIntExtra("deviceType", substitute.mDeviceType);
    substitute.mHomeId = substitute.getIntent().getIntExtra("homeId", substitute.mHomeId);
    substitute.isUpload = substitute.getIntent().getBooleanExtra("isUploadIdCardInfo", substitute.isUpload);
    substitute.mSource = substitute.getIntent().getStringExtra("source");
  }
}
