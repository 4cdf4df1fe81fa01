/*
 * Fills a DialogFragment4 from its arguments on ARouter injection: title and content are read as
 * strings, and btTxtResId as an int. Absent keys give null strings and a 0 id, which
 * DialogFragment4 checks for the title and the button text.
 */
package com.zalvara.edun.home.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DialogFragment4$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogFragment4 substitute = (DialogFragment4)target;
    substitute.mTitleResId = substitute.getArguments().getString("title");
    substitute.mContentResId = substitute.getArguments().getString("content");
    substitute.mSureResId = substitute.getArguments().getInt("btTxtResId");
  }
}
