/*
 * Adapts DjLockManagerModule.provideDjLockManager to Dagger's Factory interface. Each get call
 * asks the module again and throws if it returns null. create is a static shortcut for the
 * constructor, and the factory keeps no state besides the module.
 */
package com.renrivio.zalvara.lock.dj.manager.module;

import com.renrivio.zalvara.lock.dj.manager.DjLockManagerData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DjLockManagerModule_ProvideDjLockManagerFactory
    implements Factory<DjLockManagerData> {
  private final DjLockManagerModule module;

  public DjLockManagerModule_ProvideDjLockManagerFactory(DjLockManagerModule module) {
    this.module = module;
  }

  @Override
  public DjLockManagerData get() {
    return Preconditions.checkNotNull(
        module.provideDjLockManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DjLockManagerData> create(DjLockManagerModule module) {
    return new DjLockManagerModule_ProvideDjLockManagerFactory(module);
  }
}
