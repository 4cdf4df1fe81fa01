/*
 * Copies the yes, no and title int arguments and the subscribe string of a HintEquipmentDialog
 * into its fields; onViewCreated triggers it through ARouter.inject.
 */
package com.zalvara.edun.service.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HintEquipmentDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Requires an arguments Bundle; missing int keys give 0, which the dialog treats as unset.
    HintEquipmentDialog substitute = (HintEquipmentDialog)target;
    substitute.mYes = substitute.getArguments().getInt("yes");
    substitute.mNo = substitute.getArguments().getInt("no");
    substitute.mTitle = substitute.getArguments().getInt("title");
    // subscribe becomes mRouter, the RxBus tag that onAffirm posts to; it is null when the
    // argument is absent.
    substitute.mRouter = substitute.getArguments().getString("subscribe");
  }
}
