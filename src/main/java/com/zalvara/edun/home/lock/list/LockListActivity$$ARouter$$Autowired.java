/*
 * Copies the intent extras GateWayNum, LockId and LockType into a LockListActivity's fields. It
 * runs when the activity calls ARouter's inject in onCreate.
 */
package com.zalvara.edun.home.lock.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LockListActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes ARouter only hands this injector a LockListActivity.
    LockListActivity substitute = (LockListActivity)target;
    substitute.mGateWayName = substitute.getIntent().getStringExtra("GateWayNum");
    substitute.mLockId = substitute.getIntent().getStringExtra("LockId");
    // If the intent has no LockType extra, the field keeps its current value, which is 0 unless it
    // was set earlier.
    substitute.mLockType = substitute.getIntent().getIntExtra("LockType", substitute.mLockType);
  }
}
