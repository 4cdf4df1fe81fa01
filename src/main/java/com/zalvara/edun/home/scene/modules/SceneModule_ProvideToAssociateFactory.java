/*
 * Supplies the module's association flag as a Boolean, reading it from the module on every get()
 * call.
 */
package com.zalvara.edun.home.scene.modules;

import dagger.internal.Factory;

public final class SceneModule_ProvideToAssociateFactory implements Factory<Boolean> {

    private final SceneModule module;

    public SceneModule_ProvideToAssociateFactory(SceneModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        // The boolean is autoboxed, so no null check is needed.
        return module.provideToAssociate();
    }

    public static Factory<Boolean> create(SceneModule module) {
        return new SceneModule_ProvideToAssociateFactory(module);
    }
}
