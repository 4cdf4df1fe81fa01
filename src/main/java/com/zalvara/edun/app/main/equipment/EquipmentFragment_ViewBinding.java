/*
 * Binds the equipment fragment's views to its fields and wires click handlers that forward to its
 * methods. The constructor runs once against the inflated root view and looks up every id in turn.
 * Each clickable view is also kept in a private field here so that unbind can detach its listener.
 * After unbind the binding is spent, and a second call throws.
 */
package com.zalvara.edun.app.main.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class EquipmentFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind nulls it first, so a null here means the
	 * bindings were already cleared.
	 */
	private EquipmentFragment target;
	
	/**
	 * Each of these holds a view that got a click listener, so unbind can remove it; three of them
	 * (bell, city, add equipment) exist only here and have no matching field on the fragment.
	 */
	private View ivAddView;
	private View ivSettingView;
	private View dragPictrueView;
	private View guanggaoView;
	private View closeView;
	private View deleteView;
	private View switchView;
	private View rootMaskView;
	private View bellView;
	private View cityView;
	private View addEquipmentView;
	
	/**
	 * Butter Knife's findRequiredView throws IllegalStateException when an id is absent from
	 * source, so a layout missing any of these ids fails here rather than leaving a null field;
	 * the quoted description is used in that message.
	 */
	@UiThread
	public EquipmentFragment_ViewBinding(final EquipmentFragment target, View source) {
		this.target = target;
		
		target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
		
		// The same lookup serves both the field and the click method, so the view is fetched once
		// and then cast.
		View view = Utils.findRequiredView(source, R.id.iv_iot_add, "field 'mIvAdd' and method 'onAdd'");
		target.mIvAdd = Utils.castView(view, R.id.iv_iot_add, "field 'mIvAdd'", ImageView.class);
		ivAddView=view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onAdd once;
		// the listener captures target, which is why unbind must clear it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAdd(v);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.iv_iot_setting, "field 'mIvSetting' and method 'onSetting'");
		target.mIvSetting = Utils.castView(view, R.id.iv_iot_setting, "field 'mIvSetting'", ImageView.class);
		ivSettingView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSetting(v);
			}
		});
		
		target.mScenesContainer = Utils.findRequiredViewAsType(source, R.id.ll_setting_bar, "field 'mScenesContainer'", LinearLayout.class);
		target.mWrvDeviceList = Utils.findRequiredViewAsType(source, R.id.wrv_device_list, "field 'mWrvDeviceList'", RecyclerView.class);
		target.mHomeView = Utils.findRequiredView(source, R.id.home_view, "field 'mHomeView'");
		target.mTvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'mTvSceneName'", TextView.class);
		target.mSceneTitleBar = Utils.findRequiredView(source, R.id.vl_my_title, "field 'mSceneTitleBar'");
		target.mTvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'mTvDot'", TextView.class);
		target.mRGScenes = Utils.findRequiredViewAsType(source, R.id.iot_rg, "field 'mRGScenes'", RadioGroup.class);
		target.mRbCustom = Utils.findRequiredViewAsType(source, R.id.iot_rb_1, "field 'mRbCustom'", RadioButton.class);
		target.mRbShop = Utils.findRequiredViewAsType(source, R.id.iot_rb_2, "field 'mRbShop'", RadioButton.class);
		target.mRbCar = Utils.findRequiredViewAsType(source, R.id.iot_rb_3, "field 'mRbCar'", RadioButton.class);
		target.mRbHouse = Utils.findRequiredViewAsType(source, R.id.iot_rb_4, "field 'mRbHouse'", RadioButton.class);
		
		// Unlike onAdd and onSetting, onDrag, guanggao, onClose and onDelete take no arguments, so
		// the clicked view is not passed on.
		view = Utils.findRequiredView(source, R.id.linear_dragPictrue, "field 'linear_dragPictrues' and method 'onDrag'");
		target.linear_dragPictrues = Utils.castView(view, R.id.linear_dragPictrue, "field 'linear_dragPictrues'", RelativeLayout.class);
		dragPictrueView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDrag();
			}
		});
		
		// Views bound only as fields get no listener and need no private copy here.
		target.relativelayout_out = Utils.findRequiredViewAsType(source, R.id.cl_ad, "field 'relativelayout_out'", RelativeLayout.class);
		
		view = Utils.findRequiredView(source, R.id.picture_guanggao, "field 'picture_guanggao' and method 'guanggao'");
		target.picture_guanggao = Utils.castView(view, R.id.picture_guanggao, "field 'picture_guanggao'", ImageView.class);
		guanggaoView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.guanggao();
			}
		});
		
		view = Utils.findRequiredView(source, R.id.image_picture_guan, "field 'image_picture_guan' and method 'onClose'");
		target.image_picture_guan = Utils.castView(view, R.id.image_picture_guan, "field 'image_picture_guan'", ImageView.class);
		closeView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClose();
			}
		});
		
		view = Utils.findRequiredView(source, R.id.image_picture_delet, "field 'image_picture_delet' and method 'onDelete'");
		target.image_picture_delet = Utils.castView(view, R.id.image_picture_delet, "field 'image_picture_delet'", ImageView.class);
		deleteView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDelete();
			}
		});
		
		target.image_picture_small = Utils.findRequiredViewAsType(source, R.id.image_picture_small, "field 'image_picture_small'", ImageView.class);
		target.relative_guanggao = Utils.findRequiredViewAsType(source, R.id.relative_guanggao, "field 'relative_guanggao'", RelativeLayout.class);
		// This id comes from com.module.iot.R rather than the app's R, so the inflated layout must
		// contain that module's view.
		target.mLlNoEquipment = Utils.findRequiredView(source, com.module.iot.R.id.layout_noequipment, "field 'mLlNoEquipment'");
		
		view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onSwitchScene'");
		target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
		switchView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSwitchScene();
			}
		});
		
		target.mIvGuideSetting = Utils.findRequiredViewAsType(source, R.id.iv_guide_setting, "field 'mIvGuideSetting'", ImageView.class);
		target.mIvGuideSettingTxt = Utils.findRequiredViewAsType(source, R.id.iv_guide_setting_text, "field 'mIvGuideSettingTxt'", ImageView.class);
		target.mIvGuideAddDevice = Utils.findRequiredViewAsType(source, R.id.iv_guide_add_device, "field 'mIvGuideAddDevice'", ImageView.class);
		target.mIvGuideAddDeviceTxt = Utils.findRequiredViewAsType(source, R.id.iv_guide_add_device_text, "field 'mIvGuideAddDeviceTxt'", ImageView.class);
		
		// mRootMaskLayer is stored as a plain View with no cast, so any view type with this id is
		// accepted.
		view = Utils.findRequiredView(source, R.id.root_mask_layer, "field 'mRootMaskLayer' and method 'onGuideLayerClick'");
		target.mRootMaskLayer = view;
		rootMaskView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onGuideLayerClick();
			}
		});

		target.webview_progressbar = Utils.findRequiredViewAsType(source, R.id.webview_progressbar, "field 'webview_progressbar'", RelativeLayout.class);

		// Bound for clicks only: the fragment has no field for this view, so bellView is the only
		// reference used to detach it later.
		view = Utils.findRequiredView(source, R.id.iv_bell, "method 'onSmallBell'");
		bellView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSmallBell();
			}
		});

		view = Utils.findRequiredView(source, R.id.layout_city, "method 'chooseCity'");
		cityView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.chooseCity();
			}
		});

		view = Utils.findRequiredView(source, R.id.iv_add_equipment, "method 'onAddEquipment'");
		addEquipmentView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onAddEquipment();
			}
		});
	}
	
	/**
	 * Ordering matters: target is read and nulled before anything else, so a repeat call fails
	 * fast instead of clearing fields twice.
	 */
	@CallSuper
	@Override
	public void unbind() {
		EquipmentFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Nulling the fragment's fields stops it holding views from a destroyed layout; every
		// field the constructor set is cleared.
		target.tv_city = null;
		target.mIvAdd = null;
		target.mIvSetting = null;
		target.mScenesContainer = null;
		target.mWrvDeviceList = null;
		target.mHomeView = null;
		target.mTvSceneName = null;
		target.mSceneTitleBar = null;
		target.mTvDot = null;
		target.mRGScenes = null;
		target.mRbCustom = null;
		target.mRbShop = null;
		target.mRbCar = null;
		target.mRbHouse = null;
		target.linear_dragPictrues = null;
		target.relativelayout_out = null;
		target.picture_guanggao = null;
		target.image_picture_guan = null;
		target.image_picture_delet = null;
		target.image_picture_small = null;
		target.relative_guanggao = null;
		target.mLlNoEquipment = null;
		target.mIvSwitch = null;
		target.mIvGuideSetting = null;
		target.mIvGuideSettingTxt = null;
		target.mIvGuideAddDevice = null;
		target.mIvGuideAddDeviceTxt = null;
		target.mRootMaskLayer = null;
		target.webview_progressbar = null;
		
		// Clearing each listener drops the anonymous classes that reference the fragment, so the
		// views no longer keep it reachable; all eleven clickable views are handled.
		ivAddView.setOnClickListener(null);
		ivAddView = null;
		ivSettingView.setOnClickListener(null);
		ivSettingView = null;
		dragPictrueView.setOnClickListener(null);
		dragPictrueView = null;
		guanggaoView.setOnClickListener(null);
		guanggaoView = null;
		closeView.setOnClickListener(null);
		closeView = null;
		deleteView.setOnClickListener(null);
		deleteView = null;
		switchView.setOnClickListener(null);
		switchView = null;
		rootMaskView.setOnClickListener(null);
		rootMaskView = null;
		bellView.setOnClickListener(null);
		bellView = null;
		cityView.setOnClickListener(null);
		cityView = null;
		addEquipmentView.setOnClickListener(null);
		addEquipmentView = null;
	}
}
