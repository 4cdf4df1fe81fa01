/*
 * Creates a new DjLockManagerPresenter on every get call, from the current values of two
 * providers: one for the view and one for the lock data. The factory keeps no presenter itself, so
 * a caller that wants a single instance must hold on to the one it receives. create is a static
 * shortcut for the constructor.
 */
package com.renrivio.zalvara.lock.dj.manager.mvp;

import com.renrivio.zalvara.lock.dj.manager.DjLockManagerData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DjLockManagerPresenter_Factory implements Factory<DjLockManagerPresenter> {
  private final Provider<IDjLockManagerView> iBaseViewProvider;

  private final Provider<DjLockManagerData> djLockManagerDataProvider;

  public DjLockManagerPresenter_Factory(
      Provider<IDjLockManagerView> iBaseViewProvider,
      Provider<DjLockManagerData> djLockManagerDataProvider) {
    this.iBaseViewProvider = iBaseViewProvider;
    this.djLockManagerDataProvider = djLockManagerDataProvider;
  }

  @Override
  public DjLockManagerPresenter get() {
    return new DjLockManagerPresenter(iBaseViewProvider.get(), djLockManagerDataProvider.get());
  }

  public static Factory<DjLockManagerPresenter> create(
      Provider<IDjLockManagerView> iBaseViewProvider,
      Provider<DjLockManagerData> djLockManagerDataProvider) {
    return new DjLockManagerPresenter_Factory(iBaseViewProvider, djLockManagerDataProvider);
  }
}
