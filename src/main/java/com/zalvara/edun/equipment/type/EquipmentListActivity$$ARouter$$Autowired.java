/*
 * Copies the "type" and "sceneId" int extras from the launching intent of an EquipmentListActivity
 * into mType and mSceneId; if an extra is absent, the field keeps its current value as the
 * default.
 */
package com.zalvara.edun.equipment.type;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EquipmentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EquipmentListActivity substitute = (EquipmentListActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mSceneId = substitute.getIntent().getIntExtra("sceneId", substitute.mSceneId);
  }
}
