/*
 * Copies a DialogFragment1's routing arguments into its fields when ARouter injects it: titleResId
 * is read as a string, and cancelResId and sureResId as ints. getArguments() must be non-null. A
 * missing key yields null for the string and 0 for the ints.
 */
package com.zalvara.edun.home.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DialogFragment1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogFragment1 substitute = (DialogFragment1)target;
    substitute.mTitleResId = substitute.getArguments().getString("titleResId");
    substitute.mCancelResId = substitute.getArguments().getInt("cancelResId");
    substitute.mSureResId = substitute.getArguments().getInt("sureResId");
  }
}
