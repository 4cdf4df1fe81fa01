/*
 * Backs the home screen's multi-type list: it chooses a view holder class from each item's type
 * code and keeps the current home id, which it exposes through IHomeId. It also receives, from an
 * IntelligentKjxLockVH, the holder and lock presenter of the lock last clicked. A later
 * openLockSuc then reports through that presenter with that holder's lock image. onDestroy clears
 * these references together with the activity and the top view.
 */
package business.iothome.home.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import business.iothome.home.view.VH.CatVH;
import business.iothome.home.view.VH.DefaultVH;
import business.iothome.home.view.VH.DjLockVH2;
import business.iothome.home.view.VH.HealthServiceVH;
import business.iothome.home.view.VH.IntelligentKjxLockVH;
import business.iothome.home.view.VH.RecommendServiceVH;
import business.iothome.home.view.VH.YskLockAuthVH;
import business.iothome.home.view.model.HomeVHInfoModel;
import business.iotshop.shopdetail.lock.Presenter_Lock;

import com.zalvara.edun.app.home.IHomeId;
import com.zalvara.edun.app.shop.vh.SafeBoxVH;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class HomeViewAdapter extends EDunCommonAdapter<MultiItemEntity, EDunViewHolder<MultiItemEntity>> implements IntelligentKjxLockVH.IIntellijLock
        , IHomeId {

    /**
     * Holds the home id written by setCurHomeId and returned by getHomeId.
     */
    private HomeVHInfoModel mHomeVHInfoModel = new HomeVHInfoModel();

    private View mTopAlignView;
    private FragmentActivity mActivity;
    /**
     * HomeViewPresenter appends an item of this type to every device list it delivers, so it is
     * built as a RecommendServiceVH row.
     */
    public static final int DEFAULT_SERVICE = 0;

    public IntelligentKjxLockVH mIntelligentKjxLockVH;
    public Presenter_Lock mPresenterLock;

    public HomeViewAdapter(List<MultiItemEntity> data, FragmentActivity activity, View topAlignView) {
        super(data, null, activity, null);
        mTopAlignView = topAlignView;
        mActivity = activity;
    }

    @Override
    protected EDunViewHolder<MultiItemEntity> onCreateEDunViewHolder(ViewGroup parent, int type) {

        // Type 4 and type 13 both build a SafeBoxVH, with last argument 1 or 3. Type 0 builds
        // RecommendServiceVH, 9 IntelligentKjxLockVH with this adapter as its callback, 7
        // HealthServiceVH, 11 YskLockAuthVH, 12 CatVH and 10 DjLockVH2. Every other code falls
        // back to DefaultVH.
        return type == 4 ? new SafeBoxVH(parent, getFragmentActivity(), 1) :
                type == DEFAULT_SERVICE ? new RecommendServiceVH(parent, getFragmentActivity()) :
                (type == 9 ? new IntelligentKjxLockVH(parent, getFragmentActivity(), this) :
                (type == 7 ? new HealthServiceVH(parent, getFragmentActivity()) :
                (type == 11 ? new YskLockAuthVH(parent, mActivity) :
                (type == 12 ? new CatVH(parent, getContext()):
                (type == 10 ? new DjLockVH2(parent, mActivity) :
                (type == 13 ? new SafeBoxVH(parent, getFragmentActivity(),3) :
                        new DefaultVH(parent, getContext())))))));
    }

    public void setCurHomeId(int id) {
        this.mHomeVHInfoModel.mHomeId = id;
    }

    public void openLockSuc(Integer lockId) {
        Logger.d("开锁成功");
        // Nothing happens until onClickedKjxLock has stored a presenter; the holder is stored in
        // the same call, so both are set together, and after onDestroy both are null.
        if (mPresenterLock != null) {
            mPresenterLock.openLockSuc(lockId, mIntelligentKjxLockVH.getImgLock(), false);
        }
    }

    /**
     * Each click from a lock holder replaces the holder and presenter stored before.
     */
    @Override
    public void onClickedKjxLock(IntelligentKjxLockVH intelligentKjxLockVH, Presenter_Lock presenterKjxLock) {
        this.mIntelligentKjxLockVH = intelligentKjxLockVH;
        this.mPresenterLock = presenterKjxLock;
    }


    @Override
    public int getHomeId() {
        return mHomeVHInfoModel.mHomeId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenterLock = null;
        mIntelligentKjxLockVH = null;
        mTopAlignView = null;
        mActivity = null;
    }
}
