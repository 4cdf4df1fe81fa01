/*
 * Hosts the finder screen, a three-column grid of mixed rows driven by an MVP presenter.
 * onViewCreated builds the adapter, layout and presenter in that order, and each onResume asks the
 * presenter to reload, with requests bound to the view's lifecycle. The presenter reports back in
 * two stages: onFinders2 replaces the list through a diff, and onFindersSecurities signals rows
 * appended to that same list. A bell tap is broadcast on the event bus rather than handled here.
 */
package com.zalvara.edun.more.finder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.widget.recyclerview.EDunGridLayoutManager;
import com.zalvara.edun.common.widget.recyclerview.decoration.RecyclerViewGridDecoration;
import com.zalvara.edun.more.R;
import com.zalvara.edun.more.R2;
import com.zalvara.edun.more.finder.mvp.FinderPresenter;
import com.zalvara.edun.more.finder.mvp.IFinderView;
import com.zalvara.edun.more.model.finder.SecurityResp;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

@Route(path = "/more/home/finder")
public class FinderFragment extends BaseFragment implements IFinderView {

    @BindView(R2.id.iv_wrap_finder0)
    RecyclerView mIvWrapFinder0;
    private EDunGridLayoutManager mGridLayoutManager;
    private FinderAdapter mFinderAdapter;
    private FinderPresenter mFinderPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base result is discarded, and the returned view comes from this fragment's own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.more_finder_fragment, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts with null data, and the first real list arrives through onFinders2
        // after the first resume.
        mFinderAdapter = new FinderAdapter(null, getActivity(), this);
        mGridLayoutManager = new EDunGridLayoutManager(getContext(), 3);
        // Titles, image, subject and video rows span all three columns, and every other type takes
        // one column, so features sit three to a row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = mFinderAdapter.getItemViewType(position);
                return itemViewType == FinderItemType.ITEM_TYPE_TITLE ||
                        itemViewType == FinderItemType.ITEM_TYPE_ONE_IMAGE ||
                        itemViewType == FinderItemType.ITEM_TYPE_THREE_IMAGE ||
                        itemViewType == FinderItemType.ITEM_TYPE_SECURITY_TITLE ||
                        itemViewType == FinderItemType.ITEM_TYPE_SUBJECT ||
                        itemViewType == FinderItemType.ITEM_TYPE_VEDIO ? 3 : 1;
            }
        });
        mIvWrapFinder0.addItemDecoration(new RecyclerViewGridDecoration(getContext(), getContext().getResources().getDrawable(R.drawable.divider)));
        mIvWrapFinder0.setLayoutManager(mGridLayoutManager);

        mIvWrapFinder0.setAdapter(mFinderAdapter);

        // The presenter is created last, so no callback can reach an adapter that does not exist
        // yet.
        mFinderPresenter = new FinderPresenter(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading repeats on every resume, and the null check skips it when onViewCreated has not
        // run.
        if (mFinderPresenter != null) {
            mFinderPresenter.discover(bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
    }

    @Override
    public LifecycleTransformer<SecurityResp> getSecurityLife() {
        // The presenter binds its security request with this transformer, so results stop after
        // the view is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFinders2(List<MultiItemEntity> datas) {
        // FinderDiff compares the adapter's current list with datas, and the refresh dispatches
        // only the changed rows.
        mFinderAdapter.refreshDiffData(new FinderDiff(datas));
    }

    @Override
    public void onFindersSecurities(List<MultiItemEntity> datas, int startCount) {
        // The list is the one onFinders2 handed to the adapter, with the news appended from
        // startCount on.
        mFinderAdapter.notifyItemRangeInserted(startCount, datas.size() - startCount);
    }

    @OnClick(R2.id.iv_small_bell)
    public void onSmallBell() {
        // Any subscriber on the "smallBell" tag receives the placeholder object, and the payload
        // carries no data.
        RxBus.get().post("smallBell", new Object());
    }
}
