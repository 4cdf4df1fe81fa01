/*
 * Shows the two global popup menus, settings and add, each placed just below an anchor view. Both
 * methods inflate a layout into a new PopupWindow stored in one shared field, fill each item's
 * icon and label through setItem, and attach click listeners that dismiss the popup and navigate
 * by an ARouter path. They then measure the content and compute a right-gravity offset to position
 * it. The listeners read the field when clicked, so they dismiss whichever popup was opened last.
 */
package com.zalvara.edun.app.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.equipment.widget.ArrowView;
import com.zalvara.edun.utils.ScreenUtils;
import com.ixlerix.clientapp.R;

public class GlobalController implements IGlobalController {


    /**
     * Replaced on every openSettingMenu or openAddMenu call; the click listeners read it at click
     * time rather than capturing their own popup.
     */
    private PopupWindow mPopupWindow;

    @Override
    public void openSettingMenu(View anchor, View parent, Context context) {
        // Inflating with a null root drops any layout params on the layout's root, so the popup's
        // size comes only from the WRAP_CONTENT width and height set below.
        View view = LayoutInflater.from(context).inflate(
                R.layout.popu_item_3, null);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(view);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // The empty BitmapDrawable draws nothing but gives the popup a background, which older
        // Android releases need before an outside touch can dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        ImageView iv;
        TextView tv;
        // Each include reuses one item layout whose icon and name ids come from the
        // com.zalvara.edun.car R class. The include ids do not match their labels:
        // include_scene_manager shows the sort title, include_device_manager the scene manager
        // label, and include_user_manager the equipment manager label.
        View include = view.findViewById(R.id.include_scene_manager);
        iv = include.findViewById(com.zalvara.edun.car.R.id.iv_icon);
        tv = include.findViewById(com.zalvara.edun.car.R.id.tv_name);
        setItem(iv, tv, R.mipmap.custom_icon_customsettings_0320, R.string.equipment_sort_title);

        include = view.findViewById(R.id.include_device_manager);
        iv = include.findViewById(com.zalvara.edun.car.R.id.iv_icon);
        tv = include.findViewById(com.zalvara.edun.car.R.id.tv_name);
        setItem(iv, tv, R.mipmap.custom_icon_scenemanagement_0320, R.string.scene_scene_manager);

        include = view.findViewById(R.id.include_user_manager);
        iv = include.findViewById(com.zalvara.edun.car.R.id.iv_icon);
        tv = include.findViewById(com.zalvara.edun.car.R.id.tv_name);
        setItem(iv, tv, R.mipmap.custom_icon_devicemanagement_0320, R.string.equipment_manager);


        // The listeners follow the labels, not the ids: this item opens the equipment sort route,
        // the next the scene manage route, and the last the equipment manager route.
        include = view.findViewById(R.id.include_scene_manager);
        include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                //场景排序
                ARouter.getInstance().build("/equipment/sort/equipment_sort")
                        .navigation();
            }
        });
        include = view.findViewById(R.id.include_device_manager);
        include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                //场景管理
                ARouter.getInstance().build("/app/function/scencemanage")
                        .navigation();
            }
        });
        include = view.findViewById(R.id.include_user_manager);
        include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                //设备管理
                ARouter.getInstance().build("/equipment/overall/manager")
                        .navigation();
            }
        });

        //获取控件在屏幕上的坐标x
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        //获取控件的绝对宽度
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The content is not attached yet, so the UNSPECIFIED measure above gives its natural
        // width. The result is about an eighth of that width, truncated: for a width of 200,
        // 200*0.1=20 halves to 10, 200*0.825=165, and 200-10-165=25.
        int offestY = view.getMeasuredWidth() - (int) ((float) view.getMeasuredWidth() * 0.1f) / 2 - (int) ((float) view.getMeasuredWidth() * 0.825f);
        // With Gravity.RIGHT the x offset counts leftward from the right edge. Example: SCREEN_W
        // 1080, anchor at x 980 and 80 wide, offestY 25 gives 1080-980-40-25=35. The popup's right
        // edge then sits 35 px from the edge, with the anchor's center 25 px inside it; y is the
        // anchor's bottom.
        int offsetX = ScreenUtils.SCREEN_W - location[0] - anchor.getMeasuredWidth() / 2 - offestY;
        //设置弹窗位置
        mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, offsetX,
                location[1] + anchor.getHeight());
    }

    @Override
    public void openAddMenu(View anchor, View parent, Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_global_add_menu, null);
        // Built the same way as in openSettingMenu, from a separate layout that holds two items.
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(view);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        View include1 = view.findViewById(R.id.include_add_equipment);
        View include2 = view.findViewById(R.id.include_create_scene);

        ArrowView arrowView = view.findViewById(R.id.iv_top_arrow);

        ImageView iv;
        TextView tv;
        iv = include1.findViewById(com.zalvara.edun.car.R.id.iv_icon);
        tv = include1.findViewById(com.zalvara.edun.car.R.id.tv_name);
        setItem(iv, tv, R.mipmap.custom_icon_adddevice_0320, R.string.equipment_add_equipment);
        iv = include2.findViewById(com.zalvara.edun.car.R.id.iv_icon);
        tv = include2.findViewById(com.zalvara.edun.car.R.id.tv_name);
        setItem(iv, tv, R.mipmap.custom_icon_createascene_0320, R.string.equipment_create_scene);

        include1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) mPopupWindow.dismiss();
                //添加设备
               ARouter.getInstance().build("/app/function/adddevices").navigation();
            }
        });
        include2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
                //创建场景
                ARouter.getInstance().build("/app/function/createscence")
                        .navigation();
            }
        });

        //获取控件在屏幕上的坐标x
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        //获取控件的绝对宽度
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Same offset math as openSettingMenu, so both popups line up against the anchor the same
        // way.
        int offestY = view.getMeasuredWidth() - (int) ((float) view.getMeasuredWidth() * 0.1f) / 2 - (int) ((float) view.getMeasuredWidth() * 0.825f);
        int offsetX = ScreenUtils.SCREEN_W - location[0] - anchor.getMeasuredWidth() / 2 - offestY;
        //设置弹窗位置
        mPopupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, offsetX,
                location[1] + anchor.getHeight());
    }

    /**
     * Takes resource ids, not values: resImgId must name a drawable or mipmap and resStrId a
     * string.
     */
    public void setItem(ImageView iv, TextView tv, int resImgId, int resStrId) {
        iv.setImageResource(resImgId);
        tv.setText(resStrId);
    }

}
