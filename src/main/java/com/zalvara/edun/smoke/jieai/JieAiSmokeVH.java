/*
 * View holder for a jie_ai_recycler_item row that shows only a device's online state. bindFullData
 * keeps the item when it is a DeviceDataModel and sets the online label from it.
 * JieAiSmokeVH_ViewBinding supplies mTvOnline.
 */
package com.zalvara.edun.smoke.jieai;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.smoke.R;
import com.zalvara.edun.smoke.R2;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class JieAiSmokeVH extends EDunViewHolder<MultiItemEntity> {

    /**
     * Filled by JieAiSmokeVH_ViewBinding and null again after that binding is unbound.
     */
    @BindView(R2.id.tv_online) TextView mTvOnline;

    /**
     * Holds the most recently bound device and is replaced on each full bind.
     */
    private DeviceDataModel mEquipment;

    public JieAiSmokeVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(activity).inflate(R.layout.jie_ai_recycler_item, parent,
                false), activity, fragment, null);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {

    }

    @Override
    public void bindFullData(MultiItemEntity item, int position) {
        // Items of other types change nothing, so the row keeps the label from its previous
        // binding.
        if(item instanceof DeviceDataModel){
            mEquipment = (DeviceDataModel) item;
            // State 0 is online, as in JieAiVH; any other value shows offline.
            if (mEquipment.getOnLineState() == 0) {
                mTvOnline.setText(R.string.jie_ai_online);
            }else {
                mTvOnline.setText(R.string.jie_ai_offline);
            }
        }
    }

    @Override
    public void bindPartialData(MultiItemEntity item, int position) {

    }
}
