/*
 * Builds ScenePresenter instances from five providers, one per constructor argument. Each get()
 * queries every provider again and returns a new presenter, so values changed behind a provider
 * show up in the next presenter. The static create() method is a shortcut for the constructor.
 */
package com.zalvara.edun.home.scene.mvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenePresenter_Factory implements Factory<ScenePresenter> {

    private final Provider<IViewScene> iViewSceneProvider;
    private final Provider<Boolean> isToAssociateProvider;
    private final Provider<Integer> deviceTypeProvider, isChangeProvider;
    private final Provider<String> deviceIdProvider;

    public ScenePresenter_Factory(Provider<IViewScene> iViewSceneProvider, Provider<Boolean> isToAssociateProvider, Provider<Integer> deviceTypeProvider, Provider<Integer> isChangeProvider, Provider<String> deviceIdProvider) {
        this.iViewSceneProvider = iViewSceneProvider;
        this.isToAssociateProvider = isToAssociateProvider;
        this.deviceTypeProvider = deviceTypeProvider;
        this.isChangeProvider = isChangeProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public ScenePresenter get() {
        // The Integer and Boolean values are unboxed into the int and boolean parameters, so a
        // provider returning null would throw NullPointerException here.
        return new ScenePresenter(iViewSceneProvider.get(), isToAssociateProvider.get(), deviceTypeProvider.get(), isChangeProvider.get(), deviceIdProvider.get());
    }

    public static Factory<ScenePresenter> create(Provider<IViewScene> iViewScene, Provider<Boolean> isToAssociate, Provider<Integer> deviceType, Provider<Integer> isChange, Provider<String> deviceId) {
        return new ScenePresenter_Factory(iViewScene, isToAssociate, deviceType, isChange, deviceId);
    }
}
