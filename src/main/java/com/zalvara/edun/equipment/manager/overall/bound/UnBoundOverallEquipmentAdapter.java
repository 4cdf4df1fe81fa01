/*
 * Adapter whose rows reuse BoundOverAllVH but turn its scene button into a delete button. Each
 * holder remembers its row's device id, so rename events from the bus change only the matching
 * row. The delete button opens a confirm dialog through a route. The dialog is given the tag
 * "deleteEquipment" and the row position, so the deletion itself happens in whatever subscribes to
 * that tag.
 */
package com.zalvara.edun.equipment.manager.overall.bound;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.manager.overall.unbound.BoundOverAllVH;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;

import java.util.List;

/**
 * Rows of the overall list of unbound devices: the bound list's row, whose action deletes the
 * device (the confirm dialog posts "deleteEquipment" with the row's position) instead of
 * unbinding it.
 */
public class UnBoundOverallEquipmentAdapter extends EDunCommonAdapter<EquipmentModel, UnBoundOverallEquipmentAdapter.UnBoundOverallVH> {

    public UnBoundOverallEquipmentAdapter(List<EquipmentModel> listDatas, FragmentActivity fragmentActivity, RxFragment fragment) {
        // The data may be null here; the list fragment passes null and fills the rows later
        // through refreshData.
        super(listDatas, fragment, fragmentActivity, null);
    }

    @Override
    protected UnBoundOverallVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
        // The holder needs the activity to reach its support fragment manager when it shows the
        // dialog.
        return new UnBoundOverallVH(parent, getFragmentActivity(), getFragment());
    }

    static class UnBoundOverallVH extends BoundOverAllVH {

        /**
         * Device id of the row last bound; 0 until bindFullData runs, and replaced each time the
         * holder is recycled for another row.
         */
        private int mDeviceId;

        UnBoundOverallVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment) {
            super(parent, activity, fragment);
        }

        @Override
        protected void onViewHolderCreated(View view) {
            // The parent's setup runs first, then the same button is relabelled as delete.
            super.onViewHolderCreated(view);
            ((TextView) view.findViewById(R.id.tv_bind_scene)).setText(R.string.equipment_delete);
        }

        @Override
        public void bindFullData(EquipmentModel dataset, int inAdapterPosition) {
            super.bindFullData(dataset, inAdapterPosition);
            // Stored after the parent binds, so onEditName always compares against the row
            // currently shown.
            mDeviceId = dataset.mDeviceId;
        }

        /**
         * The bus finds only the subscribers a class declares itself; this list takes the new
         * name of its own devices only.
         */
        @Override
        @Subscribe(tags = @Tag("editName"))
        public void onEditName(EditNameRxBus editNameRxBus) {
            // A rename of any other device is dropped, so one event changes only the holder
            // showing that device.
            if (editNameRxBus.getDeviceId() == mDeviceId) {
                super.onEditName(editNameRxBus);
            }
        }

        @Override
        protected void onClickEvent(View v, int inAdapterPosition) {
            // Only the scene button is taken over, and other views keep the parent's handling. The
            // dialog gets yes, no and title strings, plus the subscriber tag and a
            // PositionDialogRxBus with this position, so the confirm can be answered on the bus.
            if (v.getId() != R.id.tv_bind_scene) {
                super.onClickEvent(v, inAdapterPosition);
                return;
            }
            ((DialogFragment) ARouter.getInstance().build("/dialog/title/")
                    .withInt("yes", R.string.service_dialog_yes)
                    .withInt("no", R.string.service_dialog_no)
                    .withInt("title", R.string.equipment_delete_or_not)
                    .withString("subscribe", "deleteEquipment")
                    .withSerializable("rxBus", new PositionDialogRxBus(inAdapterPosition))
                    .navigation())
                    .show(getFragmentActivity().getSupportFragmentManager(), "deleteEquipmentDialog");
        }
    }
}
