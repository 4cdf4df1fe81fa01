/*
 * Static helper that stores a ScenePresenter into LinkSceneActivity's package-visible field. Its
 * private constructor keeps it from being instantiated.
 */
package com.zalvara.edun.home.scene;

import com.zalvara.edun.home.scene.mvp.ScenePresenter;

/**
 * Sets the injected fields of LinkSceneActivity, as dagger-compiler writes it for DaggerSceneCompoent.
 */
public final class LinkSceneActivity_MembersInjector {

    private LinkSceneActivity_MembersInjector() {
    }

    public static void injectMScenePresenter(LinkSceneActivity instance, ScenePresenter mScenePresenter) {
        instance.mScenePresenter = mScenePresenter;
    }
}
