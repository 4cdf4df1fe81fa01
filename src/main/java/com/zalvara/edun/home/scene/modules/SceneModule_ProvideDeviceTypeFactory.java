/*
 * Supplies the module's device type as an Integer, reading it from the module on every get() call.
 */
package com.zalvara.edun.home.scene.modules;

import dagger.internal.Factory;

public final class SceneModule_ProvideDeviceTypeFactory implements Factory<Integer> {

    private final SceneModule module;

    public SceneModule_ProvideDeviceTypeFactory(SceneModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        // The int is autoboxed, so no null check is needed.
        return module.provideDeviceType();
    }

    public static Factory<Integer> create(SceneModule module) {
        return new SceneModule_ProvideDeviceTypeFactory(module);
    }
}
