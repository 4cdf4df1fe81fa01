/*
 * Builds a plain item list from the passed scenes. Tapping an item posts that scene's id and type
 * on RxBus under a tag chosen by the scene type, and AlertDialog closes after the tap. Dismissing
 * without a pick posts nothing.
 */
package com.zalvara.edun.scene.selector;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.base.BaseDialogFragment;
import com.zalvara.edun.scene.selector.rxbus.SceneSelectorRxBus;

import java.util.ArrayList;

/**
 * 切换场景：列出同类场景（extra "scenes" 里的 "scenes"），选中一个后按场景类型（extra "sceneType"：
 * 1 门店、2 车辆、3 房屋）发出 replaceShopScene / replaceCarScene / replaceHouseScene。
 */
@Route(path = "/scene/selector")
public class SceneSelectorDialog extends BaseDialogFragment {

    /**
     * Indexed by sceneType - 1, so sceneType must be 1, 2 or 3; any other value fails with an
     * index error when an item is tapped.
     */
    private static final String[] TAGS = {"replaceShopScene", "replaceCarScene", "replaceHouseScene"};

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<SceneSelectorModel> scenes = getArguments().getBundle("scenes").getParcelableArrayList("scenes");
        final int sceneType = getArguments().getInt("sceneType");
        String[] names = new String[scenes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = scenes.get(i).mName;
        }
        return new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) ->
                        RxBus.get().post(TAGS[sceneType - 1], new SceneSelectorRxBus(scenes.get(which).mId, sceneType)))
                .create();
    }
}
