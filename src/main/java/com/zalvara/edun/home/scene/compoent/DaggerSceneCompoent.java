/*
 * Builds the SceneCompoent that fills a LinkSceneActivity's presenter field. A caller takes a
 * Builder, must pass a SceneModule before build(), and the component keeps that module. Each
 * inject call then reads all five values from the module, constructs a ScenePresenter and hands it
 * to LinkSceneActivity_MembersInjector.
 */
package com.zalvara.edun.home.scene.compoent;

import com.zalvara.edun.home.scene.LinkSceneActivity;
import com.zalvara.edun.home.scene.LinkSceneActivity_MembersInjector;
import com.zalvara.edun.home.scene.modules.SceneModule;
import com.zalvara.edun.home.scene.mvp.ScenePresenter;

import dagger.internal.Preconditions;

public final class DaggerSceneCompoent implements SceneCompoent {

    private SceneModule sceneModule;

    private DaggerSceneCompoent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The module is copied once at construction, so later Builder calls do not reach an
        // existing component.
        this.sceneModule = builder.sceneModule;
    }

    @Override
    public void inject(LinkSceneActivity activity) {
        injectLinkSceneActivity(activity);
    }

    private LinkSceneActivity injectLinkSceneActivity(LinkSceneActivity instance) {
        // A new presenter is made on every inject call, so activities injected through one
        // component share the module's values but not a presenter. A null view or device id throws
        // NullPointerException with this message; the boolean and int values cannot be null.
        LinkSceneActivity_MembersInjector.injectMScenePresenter(instance, new ScenePresenter(Preconditions.checkNotNull(sceneModule.provideIViewScene(), "Cannot return null from a non-@Nullable @Provides method"), sceneModule.provideToAssociate(), sceneModule.provideDeviceType(), sceneModule.provideIsChange(), Preconditions.checkNotNull(sceneModule.provideDeviceId(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    public static final class Builder {

        private SceneModule sceneModule;

        private Builder() {

        }

        public SceneCompoent build() {
            if (sceneModule == null) {
                // Calling build() without ever calling sceneModule() fails here with
                // IllegalStateException.
                throw new IllegalStateException(SceneModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSceneCompoent(this);
        }

        public Builder sceneModule(SceneModule sceneModule) {
            // A null module is rejected at this point rather than at build time.
            this.sceneModule = Preconditions.checkNotNull(sceneModule);
            return this;
        }
    }
}
