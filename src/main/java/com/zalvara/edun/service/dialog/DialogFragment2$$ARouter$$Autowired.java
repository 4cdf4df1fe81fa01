/*
 * Copies the titleResId string and the contentResId and sureResId ints from a DialogFragment2's
 * arguments into its matching fields when ARouter injects it.
 */
package com.zalvara.edun.service.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DialogFragment2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DialogFragment2 that already has an arguments Bundle; absent keys leave
    // null for the title and 0 for both ints, which onCreateView treats as unset.
    DialogFragment2 substitute = (DialogFragment2)target;
    substitute.mTitleResId = substitute.getArguments().getString("titleResId");
    substitute.mContentResId = substitute.getArguments().getInt("contentResId");
    substitute.mSureResId = substitute.getArguments().getInt("sureResId");
  }
}
