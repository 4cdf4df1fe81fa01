/*
 * Base RecyclerView adapter that holds a list of multi-type items and hands holder creation and
 * binding to EDunViewHolder subclasses. Each item's getItemType picks the view type, subclasses
 * build the holder in onCreateEDunViewHolder, and each created holder is recorded so unBinders can
 * release them later. Data changes arrive three ways: a whole-list replacement, appended pages, or
 * a diff computed on an IO thread whose result is applied on the main thread together with the
 * swapped list. Once attached to a RecyclerView, the adapter forwards each child's window attach
 * and detach events to its holder.
 */
package com.zalvara.edun.common.adapter.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.edun.common.adapter.diff.BaseDiffUtilCallback;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * 通用Adapter 和 ViewHolder 过渡类，所有的ViewHolder都继承于如下VH，
 * 所有的有rxj Adapter 类都继承于 CommonAdapter 基类
 */
@SuppressWarnings("All")
public abstract class EDunCommonAdapter<D extends MultiItemEntity, T extends EDunViewHolder<D>> extends RecyclerView.Adapter<T> implements IEDunCommonAdapter<D> {

    private Context mContext;

    /**
     * Set when attached; the child attach listener reads it to find each view's holder.
     */
    private RecyclerView mOwnerRecyclerView;

    //数据
    private List<D> mData;

    // Activity
    private FragmentActivity mFragmentActivity;

    //只有在Fragment 当中的时候，才有，因为 这里添加了 RxLifeCycle，只要有了Fragment就可以管理生命周期
    private RxFragment mFragment;

    //smallDiffUtil
    private BaseDiffUtilCallback<D> mDBaseDiffUtilCallback;

    //ViewHolder 集合
    private List<EDunViewHolder> mButterKnifetBinderVHs = new ArrayList<>();

    //布局加载器
    private LayoutInflater mLayoutInflater;

    //监听 Item的点击事件
    private ListItemClickListener mItemClickListener;

    /**
     * The activity serves as context, inflater source and FragmentActivity alike; the list is kept
     * by reference, so loadData, setItemData and clearData also change the caller's list.
     */
    public EDunCommonAdapter(List<D> dataList, RxFragment fragment, FragmentActivity activity, ListItemClickListener listener) {
        mData = dataList;
        mContext = activity;
        mLayoutInflater = LayoutInflater.from(activity);
        mFragmentActivity = activity;
        mItemClickListener = listener;
        mFragment = fragment;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.d("viewType= " + viewType);
        // Passed through wrapViewHolder so unBinders can later release this holder's view
        // bindings.
        T t = onCreateEDunViewHolder(parent, viewType);
        return wrapViewHolder(t);
    }

    public View getItemView(ViewGroup parent, int layoutResId) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still applies its layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; otherwise only the first payload is used,
        // cast to D, e.g. payloads [a, b] call bindPartialData(a, position) and b is ignored.
        if (payloads.isEmpty()) {
            //整条数据发生了更新
            onBindViewHolder(holder, position);
        } else {
            //局部数据更新
            holder.bindPartialData(((D) payloads.get(0)), position);
        }
    }

    @Override
    public D getItem(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        holder.bindFullData(mData.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type becomes the viewType later handed to onCreateEDunViewHolder.
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero items.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void clearData() {
        // Empties the list in place without any notify call, so the caller has to tell the
        // RecyclerView.
        if (mData != null) {
            mData.clear();
        }
    }

    @Override
    public void unBinders() {
        // Unbinds every tracked holder, then forgets them all, so a second call does nothing.
        int size = mButterKnifetBinderVHs.size();

        for (int i = 0; i < size; i++) {
            mButterKnifetBinderVHs.get(i).unBind();
        }

        mButterKnifetBinderVHs.clear();
    }

    /**
     * 添加
     *
     * @param vh
     * @return
     */
    protected T wrapViewHolder(T vh) {
        // A null holder is returned untracked, and the contains check keeps a holder from being
        // recorded twice.
        if (vh != null) {
            if (!mButterKnifetBinderVHs.contains(vh)) {
                mButterKnifetBinderVHs.add(vh);
            }
        }

        return vh;
    }

    public List<D> getData() {
        return mData;
    }

    public void setItemData(D da) {
        // Appends without notifying the RecyclerView.
        mData.add(da);
    }

    @Override
    public void refreshData(List<D> dataList) {
        // Swaps the reference rather than copying, then rebinds every row.
        this.mData = dataList;
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     *
     * @param diffUtil
     * @param <Diff>
     */
    @Override
    public <Diff extends BaseDiffUtilCallback<D>> void refreshDiffData(Diff diffUtil) {
        // The current list becomes the callback's old side; the field is cleared again once the
        // result is dispatched.
        this.mDBaseDiffUtilCallback = diffUtil;
        diffUtil.setOldData(this.mData);
        // mData is switched to the new list on the main thread right before the updates are
        // dispatched, so the count and the notifications stay in step.
        diff(diffUtil);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * 监听 ItemView
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mOwnerRecyclerView = recyclerView;
        // Each attached child is looked up by its holder, and only EDunViewHolder instances
        // receive the forwarded events.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (mOwnerRecyclerView == null)
                    return;
                RecyclerView.ViewHolder vh = mOwnerRecyclerView.getChildViewHolder(view);
                if (vh instanceof EDunViewHolder) {
                    ((EDunViewHolder) vh).onChildViewAttachedToWindow(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (mOwnerRecyclerView == null)
                    return;
                RecyclerView.ViewHolder vh = mOwnerRecyclerView.getChildViewHolder(view);
                if (vh instanceof EDunViewHolder) {
                    ((EDunViewHolder) vh).onChildViewDetachedFromWindow(view);
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        super.onViewDetachedFromWindow(holder);

    }

    /**
     * 异步线程操作
     *
     * @param callback
     */
    private void diff(final DiffUtil.Callback callback) {
        // calculateDiff runs on an IO thread with move detection on, and the result is observed on
        // the main thread, where the adapter may be touched.
        Flowable.just(callback).subscribeOn(Schedulers.io()).flatMap(new Function<DiffUtil.Callback, Publisher<DiffUtil.DiffResult>>() {
            @Override
            public Publisher<DiffUtil.DiffResult> apply(final DiffUtil.Callback callback) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<DiffUtil.DiffResult>() {
                    @Override
                    public void subscribe(FlowableEmitter<DiffUtil.DiffResult> e) throws Exception {
                        //计算
                        e.onNext(DiffUtil.calculateDiff(callback, true));
                        //完成转换
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DiffUtil.DiffResult>() {
            @Override
            public void accept(DiffUtil.DiffResult diffResult) throws Exception {
                Logger.d("Current Thread " + Thread.currentThread().getName());
                // The cast holds because refreshDiffData is the only caller and always passes a
                // BaseDiffUtilCallback.
                mData = ((BaseDiffUtilCallback<D>) callback).getNewsData();
                // getAdapter is used because inside this anonymous Consumer, this would mean the
                // Consumer.
                diffResult.dispatchUpdatesTo(getAdapter());
                if (mDBaseDiffUtilCallback != null) {
                    mDBaseDiffUtilCallback = null;
                }
            }
        });
    }

    /**
     * 加载更多数据
     *
     * @param addItems
     */
    @Override
    public void loadData(List<D> addItems) {
        // Null or empty pages are ignored; otherwise new rows start at the old size, e.g. 10 items
        // plus 3 gives notifyItemRangeInserted(10, 3).
        if (addItems != null && addItems.size() > 0) {
            int currentPosition = mData.size();
            mData.addAll(addItems);
            notifyItemRangeInserted(currentPosition, addItems.size());
        }
    }

    @Override
    public void onDestroy() {
        // Only references are dropped; the data, holders and item listener stay, and holder
        // bindings are released separately by unBinders.
        mContext = null;
        mFragment = null;
        mFragmentActivity = null;
        mDBaseDiffUtilCallback = null;
        //界面已经销毁
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public FragmentActivity getFragmentActivity() {
        return mFragmentActivity;
    }

    /**
     * Subclasses inflate and build the holder for the given viewType, which comes from the item's
     * getItemType.
     */
    protected abstract T onCreateEDunViewHolder(ViewGroup parent, int viewType);

    public ListItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    public RxFragment getFragment() {
        return mFragment;
    }

    protected EDunCommonAdapter<D, T> getAdapter() {
        return this;
    }
}
