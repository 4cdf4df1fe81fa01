/*
 * Copies the int arguments imgResId and hintResId into a DialogFragment3 when ARouter injects it.
 * getArguments() must be set, and an absent key yields 0.
 */
package com.zalvara.edun.home.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DialogFragment3$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogFragment3 substitute = (DialogFragment3)target;
    substitute.mImgResId = substitute.getArguments().getInt("imgResId");
    substitute.mHintResId = substitute.getArguments().getInt("hintResId");
  }
}
