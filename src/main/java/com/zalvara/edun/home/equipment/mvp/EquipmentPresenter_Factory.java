/*
 * Builds EquipmentPresenter instances for Dagger. Each get call creates a new presenter with the
 * view its provider currently returns, and create wraps a provider in a factory.
 */
package com.zalvara.edun.home.equipment.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentPresenter_Factory implements Factory<EquipmentPresenter> {

  private final Provider<IViewEquipment> iBaseViewProvider;


  public EquipmentPresenter_Factory(Provider<IViewEquipment> iBaseViewProvider) {

    this.iBaseViewProvider = iBaseViewProvider;
  }

  @Override
  public EquipmentPresenter get() {
    // Nothing is cached, so two get calls give two separate presenters.
    return new EquipmentPresenter(iBaseViewProvider.get());
  }

  public static Factory<EquipmentPresenter> create(
      Provider<IViewEquipment> iBaseViewProvider) {
    return new EquipmentPresenter_Factory(iBaseViewProvider);
  }

}
