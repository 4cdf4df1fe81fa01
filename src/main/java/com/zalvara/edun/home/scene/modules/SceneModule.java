/*
 * Holds the values one scene screen needs and exposes each of them through a @Provides method. The
 * two int values carry @Named qualifiers so Dagger can match them to the presenter's matching
 * constructor parameters.
 */
package com.zalvara.edun.home.scene.modules;

import com.zalvara.edun.home.scene.mvp.IViewScene;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class SceneModule {

    private IViewScene mIViewScene;
    private boolean isToAssociate;
    private int deviceType, isChange;
    private String mDeviceId;

    /**
     * Values are stored as given, so a null view or device id is accepted here but fails later
     * when the component provides it.
     */
    public SceneModule(IViewScene iViewScene, boolean isToAssociate, int deviceType, int isChange, String deviceId) {
        mIViewScene = iViewScene;
        this.isToAssociate = isToAssociate;
        this.deviceType = deviceType;
        this.isChange = isChange;
        this.mDeviceId = deviceId;
    }

    @Provides
    public IViewScene provideIViewScene() {
        return mIViewScene;
    }

    @Provides
    public boolean provideToAssociate() {
        return isToAssociate;
    }

    @Provides
    @Named("deviceType")
    public int provideDeviceType() {
        return deviceType;
    }

    @Provides
    @Named("isChange")
    public int provideIsChange() {
        return isChange;
    }

    @Provides
    public String provideDeviceId() {
        return mDeviceId;
    }


}
