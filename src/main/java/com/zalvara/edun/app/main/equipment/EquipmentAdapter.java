/*
 * Supplies view holders for a mixed equipment list, choosing a holder class from each item's
 * numeric view type, and relays lock results. It passes itself to IntelligentKjxLockVH as its
 * IIntellijLock callback and remembers the holder and Presenter_Lock handed to onClickedKjxLock. A
 * later openLockSuc forwards an unlock result through them. sendAlarmMessage pushes text to an
 * AlarmHostVH row, and unBinders clears the remembered lock references.
 */
package com.zalvara.edun.app.main.equipment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import business.iothome.home.view.VH.CatVH;
import business.iothome.home.view.VH.DjLockVH2;
import business.iothome.home.view.VH.HealthServiceVH;
import business.iothome.home.view.VH.IntelligentKjxLockVH;
import business.iothome.home.view.VH.RecommendServiceVH;
import business.iothome.home.view.VH.YskLockAuthVH;
import business.iotshop.shopdetail.lock.Presenter_Lock;

import com.zalvara.edun.app.car.vh.OBDVH;
import com.zalvara.edun.app.shop.vh.AlarmHostVH;
import com.zalvara.edun.app.shop.vh.PassengerFlowVH;
import com.zalvara.edun.app.shop.vh.SafeBoxVH;
import com.zalvara.edun.app.shop.vh.VideoVH;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.custom.vh.CustomGroupTitleVH;
import com.zalvara.edun.smoke.jieai.JieAiVH;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class EquipmentAdapter extends EDunCommonAdapter<MultiItemEntity,
        EDunViewHolder<MultiItemEntity>> implements IntelligentKjxLockVH.IIntellijLock {


    /**
     * Written only in onClickedKjxLock and unBinders, each time alongside mPresenterLock; holds
     * the most recently clicked lock holder.
     */
    private IntelligentKjxLockVH mIntelligentKjxLockVH;
    private Presenter_Lock mPresenterLock;

    public EquipmentAdapter(List<MultiItemEntity> list, FragmentActivity activity, RxFragment fragment) {
        super(list, fragment, activity, null);
    }

    /**
     * Maps view types to holders: -1 CustomGroupTitleVH, 0 RecommendServiceVH, 1 AlarmHostVH, 2
     * VideoVH with the item click listener, 3 PassengerFlowVH, 4 and 13 SafeBoxVH with argument 1
     * or 3, 5 and 9 IntelligentKjxLockVH, 6 OBDVH, 7 HealthServiceVH, 10 DjLockVH2, 11
     * YskLockAuthVH, 12 CatVH, 14 to 17 JieAiVH. The separate if chains never overlap, since each
     * value appears once. Any other type returns null.
     */
    @Override
    protected EDunViewHolder<MultiItemEntity> onCreateEDunViewHolder(ViewGroup parent, int viewType) {

        Logger.t("viewType").d(viewType + " ");
        EDunViewHolder<MultiItemEntity> itemHolder = null;

        //标题
        if (viewType == -1) {
            itemHolder = new CustomGroupTitleVH(parent, getFragmentActivity(), getFragment(), null);
        }

        if (viewType == 1) {//告警主机
            itemHolder = new AlarmHostVH(parent, getFragmentActivity());
        } else if (viewType == 3) {//客流量
            itemHolder = new PassengerFlowVH(parent, getFragmentActivity());
        } else if (viewType == 2) {//视频
            itemHolder = new VideoVH(parent, getFragmentActivity(), getItemClickListener());
        } else if (viewType == 4) {
            itemHolder = new SafeBoxVH(parent, getFragmentActivity(), 1);
        } else if (viewType == 15 || viewType == 14
                || viewType == 16 || viewType == 17) {
            itemHolder = new JieAiVH(parent, getFragmentActivity(), getFragment());

        }
        if (viewType == 0) {
            itemHolder = new RecommendServiceVH(parent, getFragmentActivity());
        } else if (viewType == 9) {
            itemHolder = new IntelligentKjxLockVH(parent, getFragmentActivity(), this);
        } else if (viewType == 7) {
            itemHolder = new HealthServiceVH(parent, getFragmentActivity());
        } else if (viewType == 11) {
            itemHolder = new YskLockAuthVH(parent, getFragmentActivity());
        } else if (viewType == 12) {
            itemHolder = new CatVH(parent, getContext());
        } else if (viewType == 10) {
            itemHolder = new DjLockVH2(parent, getFragmentActivity());
        } else if (viewType == 13) {
            itemHolder = new SafeBoxVH(parent, getFragmentActivity(), 3);
        }

        if (viewType == 6) {
            itemHolder = new OBDVH(parent, getFragmentActivity(), getFragment());
        }
        if (viewType == 5) {
            itemHolder = new IntelligentKjxLockVH(parent, getFragmentActivity(), this);
        }
        return itemHolder;
    }

    /**
     * Called by an IntelligentKjxLockVH that was given this adapter as its callback. Only the
     * latest call is kept, so a result goes to the lock clicked last.
     */
    @Override
    public void onClickedKjxLock(IntelligentKjxLockVH intelligentKjxLockVH, Presenter_Lock presenterLock) {
        mIntelligentKjxLockVH = intelligentKjxLockVH;
        mPresenterLock = presenterLock;
    }


    /**
     * Does nothing before any lock is clicked or after unBinders. Otherwise it hands the result
     * and that holder's lock image to the presenter, with false as the last argument.
     */
    public void openLockSuc(Integer object) {
        Logger.d("开锁成功");
        if (mPresenterLock != null) {
            mPresenterLock.openLockSuc(object, mIntelligentKjxLockVH.getImgLock(), false);
        }
    }

    /**
     * Only the last attached child is checked, so the message is dropped unless that row is
     * currently an AlarmHostVH. Which row that is depends on what is laid out, not on adapter
     * data.
     */
    public void sendAlarmMessage(String strMsg, RecyclerView recyclerView) {
        // Index of the last attached child view, not an adapter position.
        int last = recyclerView.getChildCount() - 1;//获取最后一个位置
        // Returns only when no children are attached.
        if (last >= 0) {
            View view = recyclerView.getChildAt(last);
            if (view != null) {
                RecyclerView.ViewHolder viewHolderT = recyclerView.getChildViewHolder(view);
                if (viewHolderT instanceof AlarmHostVH) {
                    AlarmHostVH alarmHostVHVH = (AlarmHostVH) viewHolderT;
                    alarmHostVHVH.sendMessage(strMsg);
                }
            }
        }
    }

    /**
     * Clears the lock references after the base unbind, so a late openLockSuc does nothing instead
     * of reaching a released holder.
     */
    @Override
    public void unBinders() {
        super.unBinders();
        mPresenterLock = null;
        mIntelligentKjxLockVH = null;
    }
}
