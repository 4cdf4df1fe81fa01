/*
 * Handles home-screen actions for the current scene: switching scenes, adding equipment, and a
 * popup menu leading to scene, device and user management. State comes from the ControllerInfo
 * given through updateControllerInfo. onSwitch, onAddEquipment and every menu click return early
 * until it is set, and again after onDestroy clears it. onMenu builds a new popup on each call,
 * while its three click listeners are created lazily once, reused, and read ControllerInfo at
 * click time. Each route receives the scene id plus the scene type or account type as extras.
 */
package com.zalvara.edun.app.home;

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
import com.zalvara.edun.car.R;
import com.zalvara.edun.scene.selector.SceneSelectorModel;
import com.zalvara.edun.utils.CustomToast;
import com.zalvara.edun.utils.SizeUtils;

import java.util.ArrayList;

public class HomeController implements IController {
    private ControllerInfo mControllerInfo;
    /**
     * Popup from the most recent onMenu call; the menu listeners dismiss it before navigating.
     */
    private PopupWindow mPopupWindow;
    /**
     * Listener caches, filled on first use by the check methods and shared by all popups onMenu
     * builds.
     */
    private View.OnClickListener mDeviceManagerClick;
    private View.OnClickListener mSceneManagerClick;
    private View.OnClickListener mUserManagerClick;

    @Override
    public void onDestroy() {
        // Listeners that outlive this see null info and return without navigating.
        this.mControllerInfo = null;
        this.mPopupWindow = null;
        this.mDeviceManagerClick = null;
        this.mSceneManagerClick = null;
        this.mUserManagerClick = null;
    }

    @Override
    public void updateControllerInfo(ControllerInfo controllerInfo) {
        this.mControllerInfo = controllerInfo;
    }

    @Override
    public void onSwitch(ArrayList<SceneSelectorModel> scenes, Fragment activity) {
        if (mControllerInfo == null)return;
        Bundle bundle = new Bundle();
        // The scene list goes into a Bundle under "scenes", and that Bundle is itself attached
        // under "scenes", so the receiver finds the list one level down.
        bundle.putParcelableArrayList("scenes", scenes);
        // The route must resolve to a DialogFragment, since the navigation result is cast and
        // shown directly.
        DialogFragment sceneSelector = (DialogFragment) ARouter.getInstance().build("/scene/selector")
                .withBundle("scenes", bundle)
                .withInt("sceneType", mControllerInfo.getSceneType())
                .navigation();

        // Shown through the given fragment's child fragment manager with the tag sceneSelector.
        sceneSelector.show(activity.getChildFragmentManager(), "sceneSelector");
    }

    @Override
    public void onAddEquipment() {
        if (mControllerInfo == null)return;
        // Account type 3 gets a no-permission toast and no navigation.
        if (mControllerInfo.getAccountType() == 3){
            CustomToast.showLong(R.string.user_no_permission_for_now);
            return;
        }
        ARouter.getInstance().build("/equipment/type/list")
                .withInt("sceneId", mControllerInfo.getSceneId())
                .withInt("type", mControllerInfo.getSceneType())
                .navigation();
    }

    @Override
    public void onMenu(View menuView, View coverView, Context context) {

        // Inflated without a parent, so the popup size comes from the explicit WRAP_CONTENT width
        // and height set below.
        View contentView = LayoutInflater.from(context).inflate(com.ixlerix.clientapp.R.layout.popu_item_3, null);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(contentView);
        // Focusable and outside-touchable with a background drawable set lets a touch outside the
        // popup, or the back key, dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());


        // Each included item holds an iv_icon and a tv_name, which setItem fills with its icon and
        // label.
        View sceneManagerView = contentView.findViewById(com.ixlerix.clientapp.R.id.include_scene_manager);
        View deviceManagerView = contentView.findViewById(com.ixlerix.clientapp.R.id.include_device_manager);
        View userManagerView = contentView.findViewById(com.ixlerix.clientapp.R.id.include_user_manager);

        setItem((ImageView) sceneManagerView.findViewById(R.id.iv_icon),
                (TextView) sceneManagerView.findViewById(R.id.tv_name),
                com.ixlerix.clientapp.R.mipmap.shop_icon_scene, com.ixlerix.clientapp.R.string.home_scene_manager);
        setItem((ImageView) deviceManagerView.findViewById(R.id.iv_icon),
                (TextView) deviceManagerView.findViewById(R.id.tv_name),
                com.ixlerix.clientapp.R.mipmap.shop_icon_device, com.ixlerix.clientapp.R.string.home_equipment_manager);
        setItem((ImageView) userManagerView.findViewById(R.id.iv_icon),
                (TextView) userManagerView.findViewById(R.id.tv_name),
                com.ixlerix.clientapp.R.mipmap.shop_icon_personnel, com.ixlerix.clientapp.R.string.home_user_manager);

        sceneManagerView.setOnClickListener(checkSceneManagerClick());
        deviceManagerView.setOnClickListener(checkDeviceManager());
        userManagerView.setOnClickListener(checkUserManagerClick());

        // The popup's top sits at menuView's bottom, and with RIGHT gravity x is an inset from the
        // right edge: for a 48px-wide menu at screen y 100 with height 56, and dp2px(2) returning
        // 6, x is 24 - 6 = 18 and y is 156.
        int[] location = new int[2];
        menuView.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(coverView,
                Gravity.TOP | Gravity.RIGHT,
                menuView.getWidth() / 2 - SizeUtils.dp2px(2),
                location[1] + menuView.getHeight());
    }

    public void setItem(ImageView icon, TextView name,
                        int iconId, int nameId) {

        icon.setImageResource(iconId);
        name.setText(nameId);
    }

    @NonNull
    private View.OnClickListener checkSceneManagerClick() {
        // Created on the first call only; later calls return the same instance.
        if (mSceneManagerClick == null) {
            mSceneManagerClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Info is read at click time, so the latest updateControllerInfo value is
                    // used.
                    if (mControllerInfo == null)return;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    // Scene management gets the account type and the scene id under entityId.
                    ARouter.getInstance().build("/app/home/scene")
                            .withInt("accountType", mControllerInfo.getAccountType())
                            .withInt("entityId", mControllerInfo.getSceneId())
                            .navigation();
                }
            };
        }
        return mSceneManagerClick;
    }

    @NonNull
    private View.OnClickListener checkDeviceManager() {
        if (mDeviceManagerClick == null) {
            mDeviceManagerClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mControllerInfo == null)return;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    // Device management gets the scene id under homeId, plus the scene type.
                    ARouter.getInstance().build("/equipment/manager")
                            .withInt("homeId", mControllerInfo.getSceneId())
                            .withInt("sceneType", mControllerInfo.getSceneType())
                            .navigation();
                }
            };
        }
        return mDeviceManagerClick;
    }

    @NonNull
    private View.OnClickListener checkUserManagerClick() {
        if (mUserManagerClick == null) {
            mUserManagerClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mControllerInfo == null)return;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }

                    // Same extras as device management, sent to the user list route.
                    ARouter.getInstance().build("/user/manager/list")
                            .withInt("homeId", mControllerInfo.getSceneId())
                            .withInt("sceneType", mControllerInfo.getSceneType())
                            .navigation();
                }
            };
        }
        return mUserManagerClick;
    }
}
