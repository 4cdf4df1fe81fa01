/*
 * Copies the routed arguments into the fragment: "homeId" into mHomeId and "sceneType" into
 * mSceneType. getInt yields 0 for a missing key, and the fragment must have an arguments bundle,
 * since getArguments() is dereferenced directly.
 */
package com.zalvara.edun.equipment.manager.part.unbound;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartUnBoundFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartUnBoundFragment substitute = (PartUnBoundFragment)target;
    substitute.mHomeId = substitute.getArguments().getInt("homeId");
    substitute.mSceneType = substitute.getArguments().getInt("sceneType");
  }
}
