/*
 * Base ViewHolder that binds its item view with ButterKnife on construction, then runs the
 * subclass's onViewHolderCreated hook. Subclasses fill views fully or partially as the adapter
 * decides, and route clicks either to the external ListItemClickListener or to their own
 * onClickEvent; both report the holder's adapter position at click time. unBind releases the view
 * bindings and drops the held context, fragment and click listeners.
 */
package com.zalvara.edun.common.adapter.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

@SuppressWarnings("ALL")
public abstract class EDunViewHolder<D extends MultiItemEntity> extends RecyclerView.ViewHolder {

    //整个条目的Item
    private ListItemClickListener mListItemClickListener;

    private Context mContext;

    private FragmentActivity mFragmentActivity;

    private RxFragment mFragment;

    private View.OnClickListener mClickListener;

    //内部处理
    private View.OnClickListener mProvideClickListener;

    private Unbinder mUnBinder;

    //外部注入处理
    private View.OnClickListener mVHItemClick = new View.OnClickListener() {
        // Reads the adapter position at click time, so a row that moved still reports its current
        // index; clicks with no listener are dropped.
        @Override
        public void onClick(View v) {
            if (getListItemClickListener() != null) {
                getListItemClickListener().onClick(v, getAdapterPosition());
            }
        }
    };


    /**
     * 构造函数，默认提供绑定，只需要传入 viewHolder 即可完成注解生成
     *
     * @param view
     */
    public EDunViewHolder(View view, FragmentActivity activity, RxFragment fragment, ListItemClickListener listener) {
        super(view);
        mListItemClickListener = listener;
        mFragment = fragment;
        mContext = activity;
        mFragmentActivity = activity;
        // onViewHolderCreated runs inside this super constructor, so subclass field initializers
        // have not run yet when it is called.
        holderBinder(itemView);
    }


    /**
     * 在没有制定生命周期的情况下，依赖 Context
     *
     * @param itemView
     * @param context
     */
    @Deprecated
    public EDunViewHolder(View itemView, Context context) {
        // Leaves the activity, fragment and item listener null.
        super(itemView);
        mContext = context;
        holderBinder(itemView);
    }

    /**
     * 没有Context 和 FragmentActivity
     *
     * @param itemView
     */
    @Deprecated
    public EDunViewHolder(View itemView) {
        super(itemView);
        holderBinder(itemView);
    }

    /**
     * 构造函数
     */
    private void holderBinder(View itemView) {
        // The unbinder is kept so unBind can release the bound views.
        mUnBinder = ButterKnife.bind(this, itemView);
        onViewHolderCreated(itemView);
    }

    protected abstract void onViewHolderCreated(View itemView);


    /**
     * 解除绑定
     */
    public void unBind() {

        // The item listener is not cleared here, but mVHItemClick is, so
        // externalResponseClickListener after unBind would set a null listener.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }

        mUnBinder = null;

        mContext = null;

        mFragment = null;

        mClickListener = null;

        mProvideClickListener = null;

        mFragmentActivity = null;

        mVHItemClick = null;
    }


    /**
     * 绑定数据
     *
     * @param data     局部绑定数据
     * @param position 当前的数据条目
     */
    public abstract void bindPartialData(D data, int position);

    /**
     * 绑定数据
     *
     * @param data     完整绑定数据
     * @param position 当前的数据条目
     */
    public abstract void bindFullData(D data, int position);


    /**
     * 外部注入，需要在create方法当中，注入相应的监听事件
     *
     * @param resId
     */
    protected void externalResponseClickListener(final View resId) {
        resId.setOnClickListener(mVHItemClick);
    }

    /**
     * 内部注入，需要在viewHolderCreated 当中注入相应的监听事件
     *
     * @param resId
     */
    //只允许内部调用的方法
    protected void internalResponseClickListener(final View resId) {
        resId.setOnClickListener(provideClick());
    }

    /**
     * 内部监听回调 回调
     *
     * @param view
     * @param position
     */
    protected void onClickEvent(View view, int position) {

    }

    protected View.OnClickListener provideClick() {
        // Created lazily once and shared by every view passed to internalResponseClickListener.
        if (mProvideClickListener == null) {
            mProvideClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEvent(v, getAdapterPosition());
                }
            };
        }
        return mProvideClickListener;
    }


    /**
     * Item 添加了 AttachToWindow 事件
     *
     * @param view
     */
    public void onChildViewAttachedToWindow(final View view) {

    }

    /**
     * Item 添加 DetachToWindow 事件方法
     *
     * @param view
     */
    public void onChildViewDetachedFromWindow(final View view) {

    }

    public View getItemView(Context context, ViewGroup parent, int resId) {
        // attachToRoot is false so the caller decides where the view is added.
        return LayoutInflater.from(context).inflate(resId, parent, false);
    }

    public ListItemClickListener getListItemClickListener() {
        return mListItemClickListener;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public FragmentActivity getFragmentActivity() {
        return mFragmentActivity;
    }


    public RxFragment getFragment() {
        return mFragment;
    }

    public Context getContext() {
        return mContext;
    }
}
