/*
 * Shows a shop's passenger-flow row: device name, today's and yesterday's totals, their difference
 * and percentage, and a spline chart comparing both days. bindFullData stores the device and
 * builds a KeLiuPresenterImpl over the row's views; after that, RxBus events tagged
 * "updatePassengerFlowUI" for the same device fill the labels, rebuild the chart and pass the
 * config id to that presenter. Tapping tv_detail shows a two-entry popup that either opens the
 * detail screen or, after sizing the chart to the full display, opens the settings screen with the
 * device, shop and config ids.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base1.CountUser;

import business.iotshop.shopdetail.keliu.presenter.KeLiuPresenterImpl;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.dorlelor.edun.equipment.safebox.menu.DroppyBuilder;
import com.dorlelor.edun.equipment.safebox.menu.DroppyItemModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.api.passenger.setting.ShopCountDayResp;
import com.zalvara.edun.api.passenger.setting.ShopCountRxBus;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.shehabic.droppy.DroppyMenuPopup;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.view.KeliuSplineChart01View;

import java.util.ArrayList;
import java.util.List;

public class PassengerFlowVH extends EDunViewHolder<MultiItemEntity> {

    /**
     * Recreated on every update event; the container only ever holds the newest instance.
     */
    KeliuSplineChart01View keliuSplineChart01View;
    @BindView(R.id.shop_count_rl_chart)
    RelativeLayout rl_chart;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.shop_count_tv_todaysum)
    TextView shop_count_tv_today;
    @BindView(R.id.shop_count_tv_yesterdaysum)
    TextView shop_count_tv_yesterday;
    @BindView(R.id.shop_count_tv_different)
    TextView shop_count_tv_different;
    @BindView(R.id.shop_count_tv_differentpercent)
    TextView shop_count_tv_differentpercent;
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    /**
     * Reused across updates: each event clears and refills this list, and lastlist below, before
     * handing both to a new chart.
     */
    List<CountUser> nowlist = new ArrayList<CountUser>();
    List<CountUser> lastlist = new ArrayList<CountUser>();
    private DeviceDataModel mShop;
    private DroppyMenuPopup mDroppyMenuPopup;
    private KeLiuPresenterImpl mKeLiuPresenter;
    /**
     * Null until the settings menu entry is chosen. Until then the chart is added without
     * params, and RelativeLayout falls back to its default layout params.
     */
    private RelativeLayout.LayoutParams tenlayoutParams;

    public PassengerFlowVH(ViewGroup parent, FragmentActivity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.shop_item_keliu, parent, false), activity, null, null);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {
        RxBus.get().register(this);
        // Lets clicks on tv_detail reach onClickEvent, which opens the popup menu.
        internalResponseClickListener(tv_detail);
    }

    @Override
    public void unBind() {
        super.unBind();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("updatePassengerFlowUI")})
    public void onUpdateUIEventBus(ShopCountRxBus shopCountRxBus) {
        // Every registered passenger-flow row receives each event, so only the row bound to the
        // same device applies it.
        if (shopCountRxBus.getDeviceId() != mShop.getDeviceId()) return;
        ShopCountDayResp shopCountDayResp = shopCountRxBus.getShopCountDayResp();
        // State 0 is the only value passed, so the numeric difference and signed percentage are
        // always shown here.
        setUIData(shopCountDayResp.getSum(), shopCountDayResp.getLastDaySum(),
                shopCountDayResp.getDifference(), shopCountDayResp.getDifferencePercent(), 0);
        nowlist.clear();
        lastlist.clear();
        List<ShopCountDayResp.ListBean> nowList = shopCountDayResp.getList();
        // Each entry becomes a CountUser of its show time and entry count; three hourly entries
        // give three chart points.
        for (int i = 0; i < nowList.size(); i++) {
            CountUser countUser = new CountUser(nowList.get(i).getShowTime(), nowList.get(i).getInNum());
            nowlist.add(countUser);
        }
        List<ShopCountDayResp.LastDayBean> lastList = shopCountDayResp.getLastDay();
        for (int i = 0; i < lastList.size(); i++) {
            CountUser countUser = new CountUser(lastList.get(i).getShowTime(), lastList.get(i).getInNum());
            lastlist.add(countUser);
        }

        keliuSplineChart01View = new KeliuSplineChart01View(getContext(), lastlist, nowlist, 3, 1);
        // Clearing the container first keeps exactly one chart in it after repeated updates.
        rl_chart.removeAllViews();
        if (tenlayoutParams != null) {
            rl_chart.addView(keliuSplineChart01View, tenlayoutParams);
        } else {
            rl_chart.addView(keliuSplineChart01View);
        }
        // Stored so the settings menu entry, which reads getConfigId, can forward the latest
        // config id.
        mKeLiuPresenter.setConfigId(shopCountRxBus.getConfigId());
    }

    /**
     * With state 0, a difference of 5.0 and percent "12.5" show 5 and (+12.5%); -3.7 and "-20"
     * show -3 and (-20%), because the int cast truncates and the minus sign comes from the percent
     * string. Other states show a fixed placeholder text and blank the percent.
     */
    private void setUIData(int now, int yestoday, double differnce, String persent, int state) {
        shop_count_tv_today.setText(now + "");
        shop_count_tv_yesterday.setText(yestoday + "");
        switch (state) {
            case 0:
                shop_count_tv_different.setText((int) differnce + "");
                if (differnce >= 0) {
                    shop_count_tv_differentpercent.setText("(+" + persent + "%)");
                } else {
                    shop_count_tv_differentpercent.setText("(" + persent + "%)");
                }
                break;
            case 1:
                shop_count_tv_different.setText("暂无对比");
                shop_count_tv_differentpercent.setText("");
                break;
            case 2:
                shop_count_tv_different.setText("暂无对比");
                shop_count_tv_differentpercent.setText("");
                break;
        }


    }

    @Override
    public void bindFullData(MultiItemEntity data, int adapterPosition) {
        // The cast expects the adapter to bind only DeviceDataModel items to this holder type.
        mShop = (DeviceDataModel) data;
        mTvEquipmentName.setText(mShop.getDeviceName());
        // The presenter receives the chart container, mScendId as a string and the four count
        // labels.
        mKeLiuPresenter = new KeLiuPresenterImpl(rl_chart, getContext(), mShop.mScendId + "", null, shop_count_tv_today, shop_count_tv_yesterday,
                shop_count_tv_different, shop_count_tv_differentpercent);
    }

    @Subscribe(tags = {@Tag("editName")})
    public void onEditName(EditNameRxBus editNameRxBus) {
        // Renames for other devices are ignored; for this device both model and label change.
        if (editNameRxBus.getDeviceId() != mShop.getDeviceId()) return;
        mShop.setDeviceName(editNameRxBus.getName());
        mTvEquipmentName.setText(editNameRxBus.getName());
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int adapterPosition) {

    }

    @Override
    protected void onClickEvent(View v, int position) {
        super.onClickEvent(v, position);
        switch (v.getId()) {
            case R.id.tv_detail:
                //弹出客流菜单（查看详情 / 设置）
                initKeLiuMenu(tv_detail);
                // The popup is built on the first tap only, so later taps show the same instance
                // again.
                mDroppyMenuPopup.show();
                break;
        }
    }

    private void initKeLiuMenu(View v) {
        if (mDroppyMenuPopup == null) {
            List<DroppyItemModel> items = new ArrayList<>();
            items.add(new DroppyItemModel(getContext().getString(R.string.passenger_check_detail)));
            items.add(new DroppyItemModel(getContext().getString(R.string.passenger_setting)));
            // The anchor view given on the first tap stays the anchor for every later show.
            mDroppyMenuPopup = DroppyBuilder.build(items, getFragmentActivity(), v, new ListItemClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (position == 0) {
                        ARouter.getInstance().build("/app/keLiuDetail")
                                .withParcelable("shop", mShop.mShopModel).navigation();
                    } else if (position == 1) {
                        // Must run before navigating, so charts built by later update events use
                        // the full-display params.
                        setchartparams();
                        ARouter.getInstance().build("/passenger/setting/act").withInt("deviceId", mShop.getDeviceId()).withInt("shopId", mShop.mScendId)
                                .withInt("configId", mKeLiuPresenter.getConfigId()).navigation();
                    }
                }
            });
        }
    }

    private void setchartparams() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Multiplying by 1 keeps the display size; on a 1080x1920 display the chart params become
        // 1080 by 1920 pixels.
        int width = 1 * dm.widthPixels;
        int heigh = 1 * dm.heightPixels;
        tenlayoutParams = new RelativeLayout.LayoutParams(width, heigh);
    }
}
