/*
 * Shows one cat-device row on the home list and opens the CatPlay or CatSetting screen from its
 * two tap targets. bindFullData casts the entity to HomeEquipmentModel, keeps it and shows its
 * name. The holder registers with RxBus when its views are created and unregisters in unBind.
 * Between those two calls, an "editName" event whose device id matches the kept model renames both
 * the model and the label. The click handler and the event handler both read the model that
 * bindFullData stored, so they assume a bind has already happened.
 */
package business.iothome.home.view.VH;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.iothome.cat.catplay.view.CatPlay;
import business.iothome.cat.catsetting.view.CatSetting;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.ixlerix.clientapp.R;

public class CatVH extends EDunViewHolder<MultiItemEntity> {
    /**
     * This is the context from the constructor, which the click listeners use to start activities.
     */
    private Context context;

    public interface IHomeId {
        int getHomeId();
    }

    private IHomeId mIHomeId;
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    private HomeEquipmentModel mHomeEquipmentModel;
    private ImageView mIvCatManager;
    private LinearLayout item_cat_setting;

    public CatVH(ViewGroup parent, Context context) {
        // Passing parent with attachToRoot false gives the item its layout params but leaves
        // attaching it to the list.
        super(LayoutInflater.from(context).inflate(R.layout.hom_cat_item, parent, false), null, null, null);
        this.context = context;

    }

    @Override
    protected void onViewHolderCreated(View view) {
        // This registration pairs with the unregister in unBind, and onEditName receives nothing
        // without it.
        RxBus.get().register(this);
        item_cat_setting = (LinearLayout) view.findViewById(R.id.item_cat_setting);
        mIvCatManager = (ImageView) view.findViewById(R.id.iv_cat_action);
        mIvCatManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // It sends the bound device's serial number as "devNum", so it reads whatever
                // model bindFullData stored most recently.
                context.startActivity(new Intent(context, CatPlay.class).putExtra("devNum", mHomeEquipmentModel.mSerialNo));
            }
        });

        item_cat_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen always gets "window" set to 0, whichever device is bound.
                context.startActivity(new Intent(context, CatSetting.class).putExtra("window",0));
            }
        });
    }

    @Override
    public void bindPartialData(MultiItemEntity entity, int position) {

    }

    @Override
    public void bindFullData(MultiItemEntity entity, int position) {
        // The cast means the adapter must route only HomeEquipmentModel entities to this holder,
        // or it throws ClassCastException.
        mHomeEquipmentModel = (HomeEquipmentModel) entity;
        mTvEquipmentName.setText(mHomeEquipmentModel.getDeviceName());

    }


    @Subscribe(tags = {
            @Tag("editName")
    })
    public void onEditName(EditNameRxBus receive) {
        // Every registered holder receives each "editName" event, so this filter keeps a rename on
        // the row showing that device.
        if (receive.getDeviceId() != mHomeEquipmentModel.mDeviceId) {
            return;
        }
        // The model is updated as well as the label, so a later rebind of this same model shows
        // the new name.
        mHomeEquipmentModel.setDeviceName(receive.getName());
        mTvEquipmentName.setText(receive.getName());
    }

    @Override
    public void unBind() {
        super.unBind();
        // It stops event delivery to this holder, matching the register call in
        // onViewHolderCreated.
        RxBus.get().unregister(this);
        mIHomeId = null;
        mIvCatManager = null;
    }
}
