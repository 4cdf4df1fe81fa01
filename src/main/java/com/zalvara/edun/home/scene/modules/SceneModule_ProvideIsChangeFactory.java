/*
 * Supplies the module's change flag as an Integer, reading it from the module on every get() call.
 */
package com.zalvara.edun.home.scene.modules;

import dagger.internal.Factory;

public final class SceneModule_ProvideIsChangeFactory implements Factory<Integer> {

    private final SceneModule module;

    public SceneModule_ProvideIsChangeFactory(SceneModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        // The int is autoboxed, so no null check is needed.
        return module.provideIsChange();
    }

    public static Factory<Integer> create(SceneModule module) {
        return new SceneModule_ProvideIsChangeFactory(module);
    }
}
