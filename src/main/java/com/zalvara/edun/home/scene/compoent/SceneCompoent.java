/*
 * Declares the Dagger component that injects LinkSceneActivity using values from SceneModule.
 */
package com.zalvara.edun.home.scene.compoent;

import com.zalvara.edun.home.scene.LinkSceneActivity;
import com.zalvara.edun.home.scene.modules.SceneModule;

import dagger.Component;

@Component(modules = SceneModule.class)
public interface SceneCompoent {

    void inject(LinkSceneActivity linkSceneActivity);

}
