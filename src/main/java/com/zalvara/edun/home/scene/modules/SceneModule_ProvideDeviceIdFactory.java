/*
 * Supplies the module's device id, reading it from the module again on every get() call.
 */
package com.zalvara.edun.home.scene.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneModule_ProvideDeviceIdFactory implements Factory<String> {

    private final SceneModule module;

    public SceneModule_ProvideDeviceIdFactory(SceneModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // A null id from the module raises NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideDeviceId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(SceneModule module) {
        return new SceneModule_ProvideDeviceIdFactory(module);
    }
}
