/*
 * A header row for a group of scenes, built in code rather than decoded. It holds a title and a
 * scene type and reports item type 1.
 */
package com.zalvara.edun.api.scene.create;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class SceneTitle implements MultiItemEntity {

    public static final int SCENE_TITLE = 1;

    public String mTitleName;

    public int mSceneType;

    public SceneTitle(String titleName,int sceneType){
        this.mTitleName = titleName;
        this.mSceneType = sceneType;
    }

    @Override
    public int getItemType() {
        return SCENE_TITLE;
    }
}
