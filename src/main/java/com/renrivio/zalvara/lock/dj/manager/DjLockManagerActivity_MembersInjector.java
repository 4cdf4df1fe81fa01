/*
 * Dagger's field injection step for the manager activity: the component's inject call hands the
 * presenter here, and it is written into the package-visible field.
 */
package com.renrivio.zalvara.lock.dj.manager;

import com.renrivio.zalvara.lock.dj.manager.mvp.DjLockManagerPresenter;

/**
 * Sets the @Inject field of DjLockManagerActivity for DaggerDjLockManagerComponent.
 */
public final class DjLockManagerActivity_MembersInjector {

  private DjLockManagerActivity_MembersInjector() {
  }

  public static void injectMDjLockManagerPresenter(DjLockManagerActivity instance,
      DjLockManagerPresenter mDjLockManagerPresenter) {
    instance.mDjLockManagerPresenter = mDjLockManagerPresenter;
  }
}
