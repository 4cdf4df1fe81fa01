/*
 * Supplies DjLockManagerActivity's presenter from a DjLockManagerModule. The Builder must receive
 * a module before build, and each inject call constructs a fresh DjLockManagerPresenter from the
 * module's view and data. The component holds only the module and caches no presenter between
 * injections.
 */
package com.renrivio.zalvara.lock.dj.manager.component;

import com.renrivio.zalvara.lock.dj.manager.DjLockManagerActivity;
import com.renrivio.zalvara.lock.dj.manager.DjLockManagerActivity_MembersInjector;
import com.renrivio.zalvara.lock.dj.manager.module.DjLockManagerModule;
import com.renrivio.zalvara.lock.dj.manager.mvp.DjLockManagerPresenter;

import dagger.internal.Preconditions;

public final class DaggerDjLockManagerComponent implements DjLockManagerComponent {
  private DjLockManagerModule djLockManagerModule;
  private DaggerDjLockManagerComponent(Builder builder) {  
    initialize(builder);
  }
  public static Builder builder() {  
    return new Builder();
  }
  private void initialize(final Builder builder) {
    this.djLockManagerModule = builder.djLockManagerModule;
  }
  @Override
  public void inject(DjLockManagerActivity activity) {
    injectDjLockManagerActivity(activity);
  }
  private DjLockManagerActivity injectDjLockManagerActivity(DjLockManagerActivity instance) {
    // Both provider results are null-checked before the presenter is built, so a module created
    // with a null view or null data makes injection throw instead of producing a presenter.
    DjLockManagerActivity_MembersInjector.injectMDjLockManagerPresenter(instance, new DjLockManagerPresenter(Preconditions.checkNotNull(djLockManagerModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(djLockManagerModule.provideDjLockManager(), "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }
  public static final class Builder {
    private DjLockManagerModule djLockManagerModule;
    private Builder() {  
    }
    public DjLockManagerComponent build() {
      // Building without a module is refused with IllegalStateException, because injection has no
      // other source for the view and data.
      if(djLockManagerModule == null) {
      throw new IllegalStateException(DjLockManagerModule.class.getCanonicalName() + " must be set");
    }
      return new DaggerDjLockManagerComponent(this);
    }
    public Builder djLockManagerModule(DjLockManagerModule djLockManagerModule) {
      // A null argument is rejected here at once, so build sees null only when this setter was
      // never called.
      this.djLockManagerModule = Preconditions.checkNotNull(djLockManagerModule);
      return this;
    }
  }
}
