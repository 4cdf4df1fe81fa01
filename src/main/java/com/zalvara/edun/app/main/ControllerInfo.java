/*
 * Mutable holder for a scene's id, type, name and account type, handed to
 * IController.updateControllerInfo; each field has a plain getter and setter.
 */
package com.zalvara.edun.app.main;

public class ControllerInfo {
    private int mSceneId;
    private int mSceneType;
    private String mSceneName;
    private int mAccountType;

    /**
     * Leaves the scene name null and the account type 0, so code reading those after this
     * constructor must handle both defaults.
     */
    public ControllerInfo(int sceneId, int sceneType) {
        this.mSceneId = sceneId;
        this.mSceneType = sceneType;
    }


    public ControllerInfo(int sceneId, int sceneType, String sceneName, int accountType) {
        this.mSceneId = sceneId;
        this.mSceneType = sceneType;
        this.mSceneName = sceneName;
        this.mAccountType = accountType;
    }

    public int getAccountType() {
        return mAccountType;
    }

    public void setAccountType(int accountType) {
        mAccountType = accountType;
    }

    public String getSceneName() {
        return mSceneName;
    }

    public void setSceneName(String sceneName) {
        mSceneName = sceneName;
    }

    public int getSceneId() {
        return mSceneId;
    }

    public void setSceneId(int sceneId) {
        mSceneId = sceneId;
    }

    public int getSceneType() {
        return mSceneType;
    }

    public void setSceneType(int sceneType) {
        mSceneType = sceneType;
    }
}
