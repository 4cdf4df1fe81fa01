/*
 * Drives the shop screen's actions: opening a scene selector dialog, adding equipment, and a popup
 * menu with scene, device, maintenance and user management entries that each open a screen by
 * ARouter path. Every action reads the ShopControllerInfo held in mControllerInfo and does nothing
 * while it is null, so updateControllerInfo must run first. The menu's click listeners are built
 * once and cached, and they read mControllerInfo and mPopupWindow when clicked rather than when
 * built, so later info updates reach them. onDestroy drops all of this state, after which a new
 * onMenu call rebuilds the listeners.
 */
package com.zalvara.edun.app.shop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.app.main.ControllerInfo;
import com.zalvara.edun.app.main.IController;
import com.zalvara.edun.car.R;
import com.zalvara.edun.scene.selector.SceneSelectorModel;
import com.zalvara.edun.utils.CustomToast;
import com.zalvara.edun.utils.SizeUtils;
import com.zalvara.edun.utils.ToastUtils;

import java.util.ArrayList;

public class ShopController implements IController {
    /**
     * Set only by updateControllerInfo; every account, scene and shop check below reads it.
     */
    private ShopControllerInfo mControllerInfo;
    /**
     * Holds the most recently shown menu; each onMenu call replaces it, and the listeners dismiss
     * whichever one is current.
     */
    private PopupWindow mPopupWindow;
    /**
     * Lazily created listener instances, reused across menu openings until onDestroy clears them.
     */
    private View.OnClickListener mMaintenanceClick;
    private View.OnClickListener mUserClick;
    private View.OnClickListener mDevcieClick;
    private View.OnClickListener mSceneClick;


    @Override
    public void onDestroy() {
        // Clearing the listeners as well means the next onMenu builds new ones; the popup itself
        // is not dismissed here.
        mControllerInfo = null;
        mPopupWindow = null;
        mMaintenanceClick = null;
        mUserClick = null;
        mDevcieClick = null;
        mSceneClick = null;
    }

    @Override
    public void updateControllerInfo(ControllerInfo controllerInfo) {
        // Other ControllerInfo types are ignored, leaving any earlier shop info in place.
        if (controllerInfo instanceof ShopControllerInfo) {
            mControllerInfo = (ShopControllerInfo) controllerInfo;
        }
    }

    @Override
    public void onSwitch(
            ArrayList<SceneSelectorModel> scenes,
            Fragment currentFragment
    ) {
        if (null == mControllerInfo) {
            return;
        }

        // The scene list goes into its own Bundle, and that Bundle is attached under the same key
        // scenes, so the selector receives a nested bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("scenes", scenes);

        // The route result is cast to DialogFragment and shown as a child of the current fragment
        // under the tag sceneSelector.
        DialogFragment forward = (DialogFragment) ARouter.getInstance()
                .build("/scene/selector")
                .withBundle("scenes", bundle)
                .withInt("sceneType", mControllerInfo.getSceneType())
                .navigation();
        forward.show(currentFragment.getChildFragmentManager(), "sceneSelector");
    }

    @Override
    public void onAddEquipment() {
        if (null == mControllerInfo) {
            return;
        }

        // Account type 2 gets a no-permission toast; any other value opens the equipment type list
        // with this scene's id and type.
        if (mControllerInfo.getAccountType() == 2) {
            CustomToast.showLong(R.string.user_no_permission_for_now);
        } else {
            ARouter.getInstance()
                    .build("/equipment/type/list")
                    .withInt("sceneId", mControllerInfo.getSceneId())
                    .withInt("type", mControllerInfo.getSceneType())
                    .navigation();
        }
    }

    @Override
    public void onMenu(View btnMenu, View mask, Context context) {
        View contentView = LayoutInflater
                .from(context)
                .inflate(com.ixlerix.clientapp.R.layout.popu_scene_shop, null);

        // A fresh window is built on every call and replaces the reference kept from any earlier
        // call.
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that taps outside the
        // menu close it on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 场景管理
        View sceneManager = contentView.findViewById(com.ixlerix.clientapp.R.id.include_scene_manager);
        // 设备管理
        View deviceManager = contentView.findViewById(com.ixlerix.clientapp.R.id.include_device_manager);
        // 运维管理
        View maintenanceManager = contentView.findViewById(com.ixlerix.clientapp.R.id.include_maintenance_manager);
        // 人员管理
        View userManager = contentView.findViewById(com.ixlerix.clientapp.R.id.include_user_manager);

        // 设置属性
        setItem(
                (ImageView) sceneManager.findViewById(R.id.iv_icon),
                (TextView) sceneManager.findViewById(R.id.tv_name),
                com.ixlerix.clientapp.R.mipmap.shop_icon_scene,
                com.ixlerix.clientapp.R.string.home_scene_manager
        );
        setItem(
                (ImageView) deviceManager.findViewById(R.id.iv_icon),
                (TextView) deviceManager.findViewById(R.id.tv_name),
                com.ixlerix.clientapp.R.mipmap.shop_icon_device,
                com.ixlerix.clientapp.R.string.home_equipment_manager
        );
        setItem(
                (ImageView) maintenanceManager.findViewById(R.id.iv_icon),
                (TextView) maintenanceManager.findViewById(R.id.tv_name),
                com.ixlerix.clientapp.R.mipmap.custom_icon_scenemanagement_0320,
                com.ixlerix.clientapp.R.string.home_maintenance_manager
        );
        setItem(
                (ImageView) userManager.findViewById(R.id.iv_icon),
                (TextView) userManager.findViewById(R.id.tv_name),
                com.ixlerix.clientapp.R.mipmap.shop_icon_personnel,
                com.ixlerix.clientapp.R.string.home_user_manager
        );

        // Each item gets the cached listener, so reopening the menu reuses the same instances.
        sceneManager.setOnClickListener(checkSceneManagerClick());
        deviceManager.setOnClickListener(checkDeviceManagerClick());
        userManager.setOnClickListener(checkUserManagerClick());
        maintenanceManager.setOnClickListener(checkMaintenanceManagerClick());

        // location[1] is the button's top edge in screen coordinates, so adding its height places
        // the popup just below it: top 200 and height 96 give y 296. With RIGHT gravity the x
        // offset counts in from the screen's right edge: a 96 px wide button with dp2px(2.0F)
        // giving 6 yields 48 - 6 = 42 px.
        int[] location = new int[2];
        btnMenu.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(
                mask,
                Gravity.RIGHT | Gravity.TOP,
                btnMenu.getWidth() / 2 - SizeUtils.dp2px(2.0F),
                location[1] + btnMenu.getHeight()
        );
    }

    @NonNull
    private View.OnClickListener checkMaintenanceManagerClick() {
        if (null == mMaintenanceClick) {
            mMaintenanceClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == mControllerInfo) {
                        return;
                    }

                    // TextUtils.isEmpty treats both a null and an empty shop number as missing;
                    // then only a toast is shown and the popup stays open.
                    if (TextUtils.isEmpty(mControllerInfo.getShopNum())) {
                        CustomToast.showLong(com.ixlerix.clientapp.R.string.equipment_apply_repair);
                    } else {
                        if (null != mPopupWindow) {
                            mPopupWindow.dismiss();
                        }

                        // The scene id is turned into a String by concatenation, so id 15 is sent
                        // as shopId "15".
                        ARouter.getInstance()
                                .build("/app/repair")
                                .withString("shopId", mControllerInfo.getSceneId() + "")
                                .withString("shopName", mControllerInfo.getSceneName())
                                .navigation();
                    }
                }
            };
        }
        return mMaintenanceClick;
    }

    @NonNull
    private View.OnClickListener checkUserManagerClick() {
        if (null == mUserClick) {
            mUserClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == mControllerInfo) {
                        return;
                    }

                    // Account type 2 is refused here too, with a toast from ToastUtils and the
                    // menu left open.
                    if (mControllerInfo.getAccountType() == 2) {
                        ToastUtils.showLong(R.string.user_no_permission);
                    } else {
                        if (null != mPopupWindow) {
                            mPopupWindow.dismiss();
                        }

                        // The scene id is passed under the key homeId.
                        ARouter.getInstance()
                                .build("/user/manager/list")
                                .withInt("homeId", mControllerInfo.getSceneId())
                                .withInt("sceneType", mControllerInfo.getSceneType())
                                .navigation();
                    }
                }
            };
        }
        return mUserClick;
    }

    @NonNull
    private View.OnClickListener checkDeviceManagerClick() {
        if (null == mDevcieClick) {
            mDevcieClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == mControllerInfo) {
                        return;
                    }

                    // Device management has no account type check; any non-null info dismisses the
                    // menu and opens the route.
                    if (null != mPopupWindow) {
                        mPopupWindow.dismiss();
                    }

                    // sceneType is always sent as 1 here, whatever scene type the controller info
                    // holds.
                    ARouter.getInstance()
                            .build("/equipment/manager")
                            .withInt("homeId", mControllerInfo.getSceneId())
                            .withInt("sceneType", 1)
                            .navigation();
                }
            };
        }
        return mDevcieClick;
    }

    @NonNull
    private View.OnClickListener checkSceneManagerClick() {
        if (null == mSceneClick) {
            mSceneClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == mControllerInfo) {
                        return;
                    }

                    if (null != mPopupWindow) {
                        mPopupWindow.dismiss();
                    }

                    // A non-empty shop number gives serviceState 1 and a null or empty one gives
                    // -1, so a shop without a number is sent -1.
                    int serviceState = !TextUtils.isEmpty(mControllerInfo.getShopNum()) ? 1 : -1;
                    ARouter.getInstance()
                            .build("/app/shop/scene")
                            .withInt("entityId", mControllerInfo.getSceneId())
                            .withInt("serviceState", serviceState)
                            .navigation();
                }
            };
        }
        return mSceneClick;
    }

    /**
     * Fills one menu row: the drawable resource goes to the icon view and the string resource to
     * the label.
     */
    public void setItem(ImageView ivIcon, TextView tvName, @DrawableRes int icon, @StringRes int name) {
        ivIcon.setImageResource(icon);
        tvName.setText(name);
    }

}
