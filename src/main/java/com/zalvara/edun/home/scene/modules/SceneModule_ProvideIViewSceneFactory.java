/*
 * Supplies the module's view for the scene screen, reading it from the module on every get() call.
 */
package com.zalvara.edun.home.scene.modules;

import com.zalvara.edun.home.scene.mvp.IViewScene;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneModule_ProvideIViewSceneFactory implements Factory<IViewScene> {

    private final SceneModule module;

    public SceneModule_ProvideIViewSceneFactory(SceneModule module) {
        this.module = module;
    }

    @Override
    public IViewScene get() {
        // If the module holds no view, this throws NullPointerException with this message, so
        // callers never receive null.
        return Preconditions.checkNotNull(module.provideIViewScene(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IViewScene> create(SceneModule module) {
        return new SceneModule_ProvideIViewSceneFactory(module);
    }
}
