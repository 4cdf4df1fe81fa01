/*
 * Abstract presenter for the finder screen, built on the base presenter with an IFinderView. It
 * declares loading of local and remote feature categories, the remote news load and a refresh of
 * the feature tiles, and it fixes the feature grid at three columns.
 */
package com.zalvara.edun.more.finder.mvp;

import android.support.v7.widget.RecyclerView;

import com.zalvara.edun.common.adapter.base.IEDunCommonAdapter;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.more.model.finder.FeatureModel;
import com.zalvara.edun.more.model.finder.FinderResp;
import com.zalvara.edun.more.model.finder.SecurityResp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

public abstract class AbsFinderPresenter extends BasePresenter<IFinderView> {

    /** 界面安防信息分类服务数目 */
    public static final int FINDER_FEATURE_COLUMN = 3;

    public AbsFinderPresenter(IFinderView iView) {
        super(iView);
    }

    /** 四图一网分类数据-本地*/
    public abstract void localFinder();

    /** 四图一网分类服务-远程 */
    public abstract void discover(LifecycleTransformer<FinderResp> lifecycle);

    /** 安防信息数据-远程 */
    public abstract void discoverNews(LifecycleTransformer<SecurityResp> lifecycle);

    /** 局部刷新安防特征值集合数据 */
    public abstract void refreshFeatures(RecyclerView rv, List<FeatureModel> features, IEDunCommonAdapter adapter);
}
