/*
 * Both values are fixed at construction and can only be read afterwards; SceneSelectorDialog
 * builds one from the tapped scene and its type.
 */
package com.zalvara.edun.scene.selector.rxbus;

/**
 * Event payload naming the scene picked in the scene selector and its scene type.
 */
public class SceneSelectorRxBus {

    private int mSceneId;

    private int mSceneType;

    public SceneSelectorRxBus(int sceneId, int sceneType) {
        mSceneId = sceneId;
        mSceneType = sceneType;
    }

    public int getSceneId() {
        return mSceneId;
    }

    public int getSceneType() {
        return mSceneType;
    }
}
