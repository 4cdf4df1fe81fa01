/*
 * Drives a car scene's top-bar actions: switching scenes through a selector dialog, adding
 * equipment, and a popup menu that leads to scene or device management. Navigation goes through
 * ARouter, using the scene id and type from the ControllerInfo stored by updateControllerInfo.
 * Scene switching, adding equipment and both menu items do nothing while that info is null.
 * onDestroy clears the info together with the menu's two click listeners, which are built lazily
 * and reused.
 */
package com.zalvara.edun.app.car;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.app.main.ControllerInfo;
import com.zalvara.edun.app.main.IController;
import com.zalvara.edun.scene.selector.SceneSelectorModel;
import com.zalvara.edun.utils.SizeUtils;
import com.ixlerix.clientapp.R;

import java.util.ArrayList;

/**
 * 客车控制器
 */
public class CarController implements IController {

    private ControllerInfo mControllerInfo;
    /**
     * Built on first use by the methods of the same name and shared by every menu; cleared in
     * onDestroy so that the next menu rebuilds them.
     */
    private View.OnClickListener mSceneManagerClick;
    private View.OnClickListener mDeviceManagerClick;
    private PopupWindow mPopupWindow;

    /**
     * Clears the info and the cached listeners but not mPopupWindow, so items of a still-open menu
     * then return at their null check.
     */
    @Override
    public void onDestroy() {
        mDeviceManagerClick = null;
        mSceneManagerClick = null;
        mControllerInfo = null;
    }

    private void setItem(ImageView iv, TextView tv, int res1, int strRes) {
        iv.setImageResource(res1);
        tv.setText(strRes);
    }


    @Override
    public void updateControllerInfo(ControllerInfo info) {
        mControllerInfo = info;
    }

    @Override
    public void onSwitch(ArrayList<SceneSelectorModel> list, Fragment from) {
        if (mControllerInfo == null) return;
        //场景选择对话框
        Bundle bundle = new Bundle();
        // The list is placed in its own Bundle under scenes, and that Bundle is attached to the
        // route also under scenes, so the selector reads it one level down.
        bundle.putParcelableArrayList("scenes", list);
        ((DialogFragment) ARouter.getInstance().build("/scene/selector").withBundle("scenes", bundle)
                .withInt("sceneType", mControllerInfo.getSceneType()).navigation())
                .show(from.getChildFragmentManager(), "sceneSelector");
    }

    @Override
    public void onAddEquipment() {
        if (mControllerInfo == null) return;
        //跳转设备类型选择
        ARouter.getInstance().build("/equipment/type/list").withInt("type", mControllerInfo.getSceneType())
                .withInt("sceneId", mControllerInfo.getSceneId()).navigation();
    }

    @Override
    public void onMenu(View anchorView, View parent, Context context) {
        //弹出菜单
        View inflate = LayoutInflater.from(context).inflate(R.layout.popu_scene_car, null);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(inflate);
        // Focusable and outside-touchable with a background drawable set, so that a tap outside or
        // the back key dismisses it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        View sceneItem = inflate.findViewById(R.id.include_scene_manager);
        View deviceItem = inflate.findViewById(R.id.include_device_manager);
        // The row's icon and label views are looked up with ids from the car module's R class,
        // while the layout, images and strings come from the imported R.
        setItem((ImageView) sceneItem.findViewById(com.zalvara.edun.car.R.id.iv_icon), (TextView) sceneItem.findViewById(com.zalvara.edun.car.R.id.tv_name), R.mipmap.shop_icon_scene, R.string.home_scene_manager);
        setItem((ImageView) deviceItem.findViewById(com.zalvara.edun.car.R.id.iv_icon), (TextView) deviceItem.findViewById(com.zalvara.edun.car.R.id.tv_name), R.mipmap.shop_icon_device, R.string.home_equipment_manager);

        sceneItem.setOnClickListener(mSceneManagerClick());
        deviceItem.setOnClickListener(mDeviceManagerClick());

        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);
        // The popup is offset from the parent's top-right corner. Example: with an anchor at
        // screen y 100, 48px tall and 40px wide, and 2dp = 4px, the popup's top lands at y 148 and
        // it sits 20 - 4 = 16px in from the right.
        mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT,
                anchorView.getWidth() / 2 - SizeUtils.dp2px(2), anchorLocation[1] + anchorView.getHeight());
    }

    @NonNull
    private View.OnClickListener mDeviceManagerClick() {
        // Created only on first use; later calls return the same instance until onDestroy clears
        // it.
        if (mDeviceManagerClick == null) {
            // Opens equipment management, sending the scene id under the key homeId along with
            // sceneType.
            mDeviceManagerClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mControllerInfo == null) return;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    //设备管理
                    ARouter.getInstance().build("/equipment/manager").withInt("homeId", mControllerInfo.getSceneId())
                            .withInt("sceneType", mControllerInfo.getSceneType())
                            .navigation();
                }
            };
        }
        return mDeviceManagerClick;
    }

    @NonNull
    private View.OnClickListener mSceneManagerClick() {
        if (mSceneManagerClick == null) {
            // Opens car scene management, sending the scene id as a string under entityId.
            mSceneManagerClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mControllerInfo == null) return;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    //场景管理
                    ARouter.getInstance().build("/app/car/scene").withString("entityId", String.valueOf(mControllerInfo.getSceneId()))
                            .navigation();
                }
            };
        }
        return mSceneManagerClick;
    }

}
