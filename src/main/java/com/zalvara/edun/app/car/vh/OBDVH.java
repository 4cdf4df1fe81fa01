/*
 * Shows one OBD trip summary in a list: fuel, distance, travel time, device name and a static map
 * image marked at the last recorded point. bindFullData stores the item in mObdModel, which the
 * click handler and the rename subscriber both read later, so a bind must happen before either
 * fires. The holder registers on RxBus when created and unregisters in unBind. While registered,
 * it updates the shown name when an editName event carries its own device id.
 */
package com.zalvara.edun.app.car.vh;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.car_equipments.OBDModel;
import com.zalvara.edun.api.car_equipments.PointListModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.http.config.ServerSetting;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ModifyOffset;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.PointDouble;

import java.io.InputStream;
import java.util.List;

public class OBDVH extends EDunViewHolder<MultiItemEntity>{

    @BindView(R.id.car_item_tv_detail)
    TextView mTvCarItemDetail;
    @BindView(R.id.car_item_tv_distance)
    TextView mTvCarDistance;
    @BindView(R.id.car_item_tv_time)
    TextView mTvCarTime;
    @BindView(R.id.car_item_tv_oil)
    TextView mTvCarOil;
    @BindView(R.id.car_item_iv_map)
    ImageView mIvMap;
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;

    private OBDModel mObdModel;

    public OBDVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment) {
        super(LayoutInflater.from(activity).inflate(R.layout.carinfo_item_obd, parent, false), activity, fragment, null);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {
        // Registered once per holder; the matching unregister is in unBind, so unBind must run for
        // each created holder.
        RxBus.get().register(this);
        // The detail text is the only view wired here and the only id handled in onClickEvent.
        internalResponseClickListener(mTvCarItemDetail);
    }


    @Override
    protected void onClickEvent(View v, int position) {
        super.onClickEvent(v, position);
        switch (v.getId()) {
            case R.id.car_item_tv_detail:
                // Passes the scene id and the whole bound model as a parcelable, so the target
                // sees whatever the last bind or rename left in it.
                ARouter.getInstance().build("/app/iotCar")
                        .withInt("sceneId", mObdModel.mSceneId)
                        .withParcelable("obd", mObdModel)
                        .navigation();
                break;
        }
    }

    @Override
    public void bindFullData(MultiItemEntity itemData, int position) {
        mObdModel = ((OBDModel) itemData);
        mTvCarOil.setText(mObdModel.fuelCons);
        mTvCarDistance.setText(String.valueOf(mObdModel.distance));
        mTvCarTime.setText(JXDateUtil.getTimeFormat(mObdModel.travelTime));
        // With no points, loadImage returns without touching the image view, which then keeps its
        // current content.
        loadImage(mIvMap, mObdModel.mPoints);
        mTvEquipmentName.setText(mObdModel.getDeviceName());

    }

    @Subscribe(tags = {@Tag("editName")})
    public void onEditName(EditNameRxBus editNameRxBus){
        // Every registered holder receives each editName event; only the one whose bound device id
        // matches updates.
        if (editNameRxBus.getDeviceId() != mObdModel.deviceId)return;
        // Writing the name into the model keeps it in the parcelable sent on a later click.
        mObdModel.deviceName = editNameRxBus.getName();
        mTvEquipmentName.setText(editNameRxBus.getName());
    }

    @Override
    public void bindPartialData(MultiItemEntity itemData, int position) {

    }

    @Override
    public void unBind() {
        super.unBind();
        RxBus.get().unregister(this);
    }

    private void loadImage(ImageView iv, List<PointListModel> points) {
        if (points == null || points.size() == 0) return;
        PointListModel lastPoint = points.get(points.size() - 1);
        // Fallback text if the conversion below throws: lng 120.1 and lat 30.2 give "120.1,30.2".
        String po = lastPoint.lng + "," + lastPoint.lat;
        try {
            // Reopens the raw axisoffset resource on each load and converts the last point with
            // s2c; on success its x,y pair replaces the raw one.
            InputStream offsetInputStream = getContext().getResources().openRawResource(com.ixlerix.eid.R.raw.axisoffset);
            ModifyOffset modifyOffset = ModifyOffset.getInstance(offsetInputStream);
            PointDouble offset = modifyOffset.s2c(new PointDouble(lastPoint.lng, lastPoint.lat));
            po = offset.x + "," + offset.y;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final StringBuffer sb = new StringBuffer();
        // Static map request: size 400*236, one marker with a custom icon at the point text po,
        // and a key parameter.
        sb.append("http://restapi.amap.com/v3/staticmap?")
                .append("size=400*236")
                .append("&markers=-1,https://static.example/shield/device_logo/car.png,0:")
                .append(po)
                .append("&key=YOUR_AMAP_KEY");

        // Glide ties the request to the holder's fragment lifecycle; the URL first goes through
        // ServerSetting.root.
        Glide.with(getFragment())
                .load(ServerSetting.root(sb.toString()))
                .into(iv);
    }


}
