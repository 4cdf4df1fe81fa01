/*
 * Loads the finder screen's feature groups and security news and hands one combined item list to
 * the view. Two chains share the finders field. localFinder reads the cached feature data,
 * rebuilds finders through features() and then reads the cached news. discover fetches features
 * from the network, rebuilds finders and then calls discoverNews for the news. Each news outcome
 * (data, empty or error) ends in onFinders2, while a failed feature load ends silently and the
 * view gets nothing. checkCache creates the caches lazily, and onDestroy drops them.
 */
package com.zalvara.edun.more.finder.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.TypeReference;
import com.zalvara.edun.common.adapter.base.IEDunCommonAdapter;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.cache.CacheRepositoryBuilder;
import com.zalvara.edun.common.cache.EDunCacheRepository;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.http.utils.RxUtils;
import com.zalvara.edun.more.api.FinderAPI;
import com.zalvara.edun.more.finder.feature.FinderFeatureDiff;
import com.zalvara.edun.more.finder.feature.FinderFeatureVH;
import com.zalvara.edun.more.model.finder.FeatureModel;
import com.zalvara.edun.more.model.finder.FeatureTitle;
import com.zalvara.edun.more.model.finder.FinderModel;
import com.zalvara.edun.more.model.finder.FinderResp;
import com.zalvara.edun.more.model.finder.SecurityResp;
import com.zalvara.edun.more.model.finder.SecurityTitle;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 安防信息数据Presenter */
public class FinderPresenter extends AbsFinderPresenter {

    private EDunCacheRepository<FinderResp> mFinderCache;
    private EDunCacheRepository<SecurityResp> mSecurityCache;

    public FinderPresenter(IFinderView view) {
        super(view);
    }

    /**
     * Both chains share this field: features() replaces it with a new list, and the news consumers
     * append to it before passing this same list object to the view.
     */
    private List<MultiItemEntity> finders = new ArrayList<>();

    /**
     * Builds each cache only if it is absent, so repeated loads reuse it and a load after
     * onDestroy rebuilds it. Each cache is keyed by name, is not tied to the user and wraps the
     * matching remote API call.
     */
    private void checkCache() {
        if (null == mFinderCache) {
            mFinderCache = new CacheRepositoryBuilder<FinderResp>().key("finder")
                    .userSensitive(false)
                    .strategy(1)
                    .type(new TypeReference<FinderResp>(){}.getType())
                    .remote(HttpRetrofit.infoGroupRetrofiHolder.retrofit.create(FinderAPI.class).discover())
                    .build();
        }

        if (null == mSecurityCache) {
            mSecurityCache = new CacheRepositoryBuilder<SecurityResp>().key("security")
                    .userSensitive(false)
                    .strategy(1)
                    .type(new TypeReference<SecurityResp>(){}.getType())
                    .remote(HttpRetrofit.infoGroupRetrofiHolder.retrofit.create(FinderAPI.class).discoverNews())
                    .build();
        }
    }

    @Override
    public void localFinder() {
        checkCache();
        // checkCache must run first, because the success consumer below also reads mSecurityCache.
        mFinderCache.fetch().compose(RxUtils.schedulersTransformer()).subscribe(mFeatureLocalData, mFeatureLocalError);
    }

    @Override
    public void discover(LifecycleTransformer<FinderResp> lifecycle) {
        checkCache();
        mFinderCache.fetchFromRemote().compose(RxUtils.schedulersTransformer()).compose(lifecycle).subscribe(mFinderRemoteData, mFinderRemoteError);
    }

    private Consumer<FinderResp> mFeatureLocalData = new Consumer<FinderResp>() {
        @Override
        public void accept(FinderResp finderResp) throws Exception {
            features(finderResp);
            mSecurityCache.fetch().compose(RxUtils.schedulersTransformer()).subscribe(mSecurityLocalData, mSecurityLocalError);
        }
    };

    private Consumer<Throwable> mFeatureLocalError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
    };

    private Consumer<SecurityResp> mSecurityLocalData = new Consumer<SecurityResp>() {
        @Override
        public void accept(SecurityResp resp) throws Exception {
            if (null != resp && resp.mSecurityNews.size() > 0) {
                // A security title with empty text is inserted only when there is news, and it
                // marks where the news section starts.
                finders.add(new SecurityTitle(""));
                finders.addAll(resp.mSecurityNews);
                getView().onFinders2(finders);
            } else {
                getView().onFinders2(finders);
            }
        }
    };

    private Consumer<Throwable> mSecurityLocalError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            getView().onFinders2(finders);
        }
    };

    private Consumer<FinderResp> mFinderRemoteData = new Consumer<FinderResp>() {
        @Override
        public void accept(FinderResp finderResp) throws Exception {
            features(finderResp);
            // News is requested only after the features arrive, so the news items are appended
            // after the feature items, under the view's lifecycle.
            discoverNews(getView().getSecurityLife());
        }
    };

    private Consumer<Throwable> mFinderRemoteError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
    };

    @Override
    public void discoverNews(LifecycleTransformer<SecurityResp> lifecycle) {
        // Unlike the local path, this goes straight to the network and does not read
        // mSecurityCache.
        HttpRetrofit.infoGroupRetrofiHolder
                .retrofit
                .create(FinderAPI.class)
                .discoverNews()
                .compose(HTTPExceptionConvert.composeAction(lifecycle))
                .subscribe(mSecurityData, mSecurityError);
    }

    private Consumer<SecurityResp> mSecurityData = new Consumer<SecurityResp>() {
        @Override
        public void accept(SecurityResp resp) throws Exception {
            if (null != resp && resp.mSecurityNews.size() > 0) {
                finders.add(new SecurityTitle(""));
                finders.addAll(resp.mSecurityNews);
                getView().onFinders2(finders);
            } else {
                getView().onFinders2(finders);
            }
        }
    };

    private Consumer<Throwable> mSecurityError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            getView().onFinders2(finders);
        }
    };

    private void features(FinderResp resp) {
        // Starting a fresh list each time keeps news appended by an earlier load from piling up on
        // a reload.
        finders = new ArrayList<>();

        if (null != resp.mFinders && resp.mFinders.size() > 0) {
            for (int i = 0; i < resp.mFinders.size(); i++) {
                FinderModel model = resp.mFinders.get(i);
                // Each group adds its title followed by its feature items; a null or empty group
                // list leaves finders empty.
                finders.add(new FeatureTitle(model.mTypeName));

                finders.addAll(model.mFinders);
            }
        }
    }

    @Override
    public void refreshFeatures(RecyclerView rv, List<FeatureModel> features, IEDunCommonAdapter adapter) {
        ViewGroup.LayoutParams rvLp = rv.getLayoutParams();
        // The height is the row count times item_h, using float division so a partial row counts
        // as a full row. Example: 7 features give 7 / 3F = 2.33, ceil gives 3, so with item_h 250
        // the height is 750; no features give 0.
        rvLp.height = (int)(FinderFeatureVH.item_h * Math.ceil(features.size() / (FINDER_FEATURE_COLUMN * 1F)));
        rv.setLayoutParams(rvLp);

        // The adapter applies the diff, and matched items whose contents differ are rebound with
        // the payload from FinderFeatureDiff.
        adapter.refreshDiffData(new FinderFeatureDiff(features));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any later load rebuilds these caches through checkCache.
        mFinderCache = null;
        mSecurityCache = null;
    }
}
