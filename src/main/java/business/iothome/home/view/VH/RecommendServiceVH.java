/*
 * Shows an advertisement or goods block backed by an ADPresenterImpl that the holder creates and
 * owns. Its content comes through setData, not the bind methods, which are empty. setData may run
 * before or after onViewHolderCreated: the model is kept in a field and passed to the presenter
 * whenever both exist. unBind destroys the presenter and forgets the model.
 */
package business.iothome.home.view.VH;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base1.HomeIndexModel;

import business.iotcar.carinfo.ad.presenter.ADPresenterImpl;

import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.ixlerix.clientapp.R;

public class RecommendServiceVH extends EDunViewHolder<MultiItemEntity> {

    private HomeIndexModel mRecommendService;

    private ADPresenterImpl mADPresenter;

    public RecommendServiceVH(ViewGroup parent, FragmentActivity appCompatActivity) {
        super(LayoutInflater.from(appCompatActivity).inflate(R.layout.carinfo_item_goods, parent, false), appCompatActivity, null, null);
    }

    public void setData(HomeIndexModel recommendService) {
        mRecommendService = recommendService;
        // setData can arrive before the presenter exists. In that case the value waits in
        // mRecommendService and is passed on at creation.
        if (mADPresenter != null) {
            mADPresenter.setHomeBean(recommendService);
        }
    }

    @Override
    protected void onViewHolderCreated(View itemView) {
        // The null check keeps one presenter per holder lifetime. unBind nulls it, so a later
        // onViewHolderCreated builds a new one.
        if (mADPresenter == null) {
            mADPresenter = new ADPresenterImpl("3", getContext(), itemView, null, 0);
            mADPresenter.getAD();
            mADPresenter.setHomeBean(mRecommendService);
        }
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int index) {

    }

    @Override
    public void bindFullData(MultiItemEntity data, int index) {

    }

    @Override
    public void unBind() {
        super.unBind();
        if (mADPresenter != null) {
            mADPresenter.onDestory();
        }
        // Clearing both fields after onDestory keeps a stale presenter or model from being reused
        // once the holder is bound again.
        mADPresenter = null;
        mRecommendService = null;
    }
}
